/*
 * Validates a payment request's fields and builds the plain text to be signed, shared by the
 * direct, WAP and online-bank payment builders. Required fields are checked first; optional ones
 * are checked as they are added, so the field order in the plain interleaves both kinds. Any field
 * out of its limits ends the build with a ParameterCheckException.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;

public class ReqPaySupport {

    /**
     * Builds the ordered plain text for a payment: the fields and checks of CreditCardPaySupport
     * without cardInfo. Optional fields go in only when they are non-null.
     */
    public static String webReqPayMer2PlatPlain(Object reqPay) {
        // Insertion order of this map is the field order handed to getPlainByAnd, so moving a put
        // changes the order the plain is built in.
        LinkedHashMap plainMap = new LinkedHashMap();

        String merId = StringUtil.trim(DataUtil.getData("merId", reqPay));
        if ("".equals(merId) || merId.length() > 8) {
            throw new ParameterCheckException("merId为空或者长度超过限制");
        }
        String orderId = StringUtil.trim(DataUtil.getData("orderId", reqPay));
        if ("".equals(orderId) || orderId.length() > 32) {
            throw new ParameterCheckException("orderId为空或者长度超过限制");
        }
        String merDate = StringUtil.trim(DataUtil.getData("merDate", reqPay));
        if (!CheckDataUtil.checkMerDate(merDate)) {
            throw new ParameterCheckException("merDate为空或者长度不符合要求");
        }
        String amount = StringUtil.trim(DataUtil.getData("amount", reqPay));
        if ("".equals(amount) || amount.length() > 13) {
            throw new ParameterCheckException("amount为空或者长度超过限制");
        }
        String amtType = StringUtil.trim(DataUtil.getData("amtType", reqPay));
        // amtType must be exactly two characters, as "02".
        if ("".equals(amtType) || amtType.length() != 2) {
            throw new ParameterCheckException("amtType为空或者长度不符合要求");
        }
        String retUrl = StringUtil.trim(DataUtil.getData("retUrl", reqPay));
        // retUrl may be up to 128 characters; a 28-character local URL passes.
        if ("".equals(retUrl) || retUrl.length() > 128) {
            throw new ParameterCheckException("retUrl为空或者长度超过限制");
        }
        String version = StringUtil.trim(DataUtil.getData("version", reqPay));
        if ("".equals(version) || version.length() != 3) {
            throw new ParameterCheckException("version为空或者长度不符合要求");
        }

        plainMap.put("merId", merId);
        putOptional(plainMap, reqPay, "goodsId", 8);
        putOptional(plainMap, reqPay, "goodsInf", 128);
        // mobileId is only checked when present, and then it must be exactly 11 digits after
        // trimming; 10 digits or any letter throws.
        if (DataUtil.getData("mobileId", reqPay) != null) {
            String mobileId = StringUtil.trim(DataUtil.getData("mobileId", reqPay));
            if (!CheckDataUtil.checkMobileId(mobileId)) {
                throw new ParameterCheckException("mobileId长度不符合要求");
            }
            plainMap.put("mobileId", mobileId);
        }
        plainMap.put("orderId", orderId);
        plainMap.put("merDate", merDate);
        plainMap.put("amount", amount);
        plainMap.put("amtType", amtType);
        putOptional(plainMap, reqPay, "bankType", 16);
        putOptional(plainMap, reqPay, "gateId", 16);
        plainMap.put("retUrl", retUrl);
        putOptional(plainMap, reqPay, "notifyUrl", 128);
        putOptional(plainMap, reqPay, "merPriv", 64);
        putOptional(plainMap, reqPay, "expand", 128);
        plainMap.put("version", version);

        return StringUtil.getPlainByAnd(plainMap);
    }

    /**
     * The direct payment uses the same fields and checks as the web payment.
     */
    public static String directReqPayMer2PlatPlain(Object reqPay) {
        return webReqPayMer2PlatPlain(reqPay);
    }

    private static void putOptional(LinkedHashMap plainMap, Object reqPay, String name, int maxLength) {
        // An empty value is put, as length 0 is within any limit; an absent one (null from
        // getData) adds no key.
        if (DataUtil.getData(name, reqPay) != null) {
            String value = StringUtil.trim(DataUtil.getData(name, reqPay));
            // For example a goodsId of 9 characters exceeds 8 and throws "goodsId长度超出" before the
            // map is returned.
            if (value.length() > maxLength) {
                throw new ParameterCheckException(name + "长度超出");
            }
            plainMap.put(name, value);
        }
    }
}
