/*
 * Validates a revoke request's five fields, read from a Map or bean, and builds the plain text to
 * be signed from them in a fixed order; a missing or overlong field throws a
 * ParameterCheckException.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;

public class RevokeSupport {

    /**
     * Builds the plain text for a revoke: merId, orderId, merDate, amount, version.
     */
    public static String revokeMer2PlatPlain(Object revoke) {
        // Each field is checked before any put, so a failed check leaves nothing partly built.
        LinkedHashMap plainMap = new LinkedHashMap();

        String merId = StringUtil.trim(DataUtil.getData("merId", revoke));
        if ("".equals(merId) || merId.length() > 8) {
            throw new ParameterCheckException("merId为空或者长度超过限制");
        }
        String orderId = StringUtil.trim(DataUtil.getData("orderId", revoke));
        if ("".equals(orderId) || orderId.length() > 32) {
            throw new ParameterCheckException("orderId为空或者长度超过限制");
        }
        String merDate = StringUtil.trim(DataUtil.getData("merDate", revoke));
        // A merDate of 20261212 passes; 2026-12-12 fails the 8-digit test.
        if (!CheckDataUtil.checkMerDate(merDate)) {
            throw new ParameterCheckException("merDate为空或格式不符合要求,请输入yyyymmdd格式");
        }
        String amount = StringUtil.trim(DataUtil.getData("amount", revoke));
        if ("".equals(amount) || amount.length() > 13) {
            throw new ParameterCheckException("amount为空或者长度超过限制");
        }
        String version = StringUtil.trim(DataUtil.getData("version", revoke));
        // A version of "3.0" meets the exact length of 3.
        if ("".equals(version) || version.length() != 3) {
            throw new ParameterCheckException("version为空或者长度不符合要求");
        }
        // The LinkedHashMap keeps this put order, merId through version, for getPlainByAnd.
        plainMap.put("merId", merId);
        plainMap.put("orderId", orderId);
        plainMap.put("merDate", merDate);
        plainMap.put("amount", amount);
        plainMap.put("version", version);

        return StringUtil.getPlainByAnd(plainMap);
    }
}
