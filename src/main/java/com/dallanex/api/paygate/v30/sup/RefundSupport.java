/*
 * Validates a refund's fields, read from a Map or bean, and turns them into the plain text that is
 * signed; any missing or out-of-range field stops the build with a ParameterCheckException naming
 * it.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;

public class RefundSupport {

    /**
     * Builds the plain text for a refund: merId, refundNo, orderId, merDate, amount, payAmount,
     * version.
     */
    public static String refundMer2PlatPlain(Object refund) {
        // LinkedHashMap keeps insertion order, so the puts below fix the order in which
        // getPlainByAnd receives the fields.
        LinkedHashMap plainMap = new LinkedHashMap();

        String merId = StringUtil.trim(DataUtil.getData("merId", refund));
        if ("".equals(merId) || merId.length() > 8) {
            throw new ParameterCheckException("merId为空或者长度超过限制");
        }
        String refundNo = StringUtil.trim(DataUtil.getData("refundNo", refund));
        // refundNo has no length limit here, only a check that it is not empty.
        if ("".equals(refundNo)) {
            throw new ParameterCheckException("refundNo为空");
        }
        String orderId = StringUtil.trim(DataUtil.getData("orderId", refund));
        if ("".equals(orderId) || orderId.length() > 32) {
            throw new ParameterCheckException("orderId为空或者长度超过限制");
        }
        String merDate = StringUtil.trim(DataUtil.getData("merDate", refund));
        // checkMerDate refuses null, anything but 8 digits, and impossible dates: 20261212 passes,
        // 20260230 does not.
        if (!CheckDataUtil.checkMerDate(merDate)) {
            throw new ParameterCheckException("merDate为空或格式不符合要求,请输入yyyymmdd格式");
        }
        String amount = StringUtil.trim(DataUtil.getData("amount", refund));
        // Only the length of amount is checked, up to 13 characters; "100" passes, and so would
        // non-digits.
        if ("".equals(amount) || amount.length() > 13) {
            throw new ParameterCheckException("amount为空或者长度超过限制");
        }
        String payAmount = StringUtil.trim(DataUtil.getData("payAmount", refund));
        if ("".equals(payAmount) || payAmount.length() > 13) {
            throw new ParameterCheckException("payAmount为空或者长度超过限制");
        }
        String version = StringUtil.trim(DataUtil.getData("version", refund));
        // version must be exactly 3 characters, as "3.0".
        if ("".equals(version) || version.length() != 3) {
            throw new ParameterCheckException("version为空或者长度不符合要求");
        }
        plainMap.put("merId", merId);
        plainMap.put("refundNo", refundNo);
        plainMap.put("orderId", orderId);
        plainMap.put("merDate", merDate);
        plainMap.put("amount", amount);
        plainMap.put("payAmount", payAmount);
        plainMap.put("version", version);

        return StringUtil.getPlainByAnd(plainMap);
    }
}
