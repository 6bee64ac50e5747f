/*
 * Holds the bank type codes "1" to "6" as public string constants, so callers compare and send
 * them as plain strings.
 */
package com.dallanex.api.common;

/**
 * 银行类型取值
 */
public class DictBankType {
    public static final String BANKTYPE_BK = "1";

    public static final String BANKTYPE_WY = "2";

    public static final String BANKTYPE_HF = "3";

    public static final String BANKTYPE_JF = "4";

    public static final String BANKTYPE_MN = "5";

    public static final String BANKTYPE_XE = "6";
}
