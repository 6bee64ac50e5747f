/*
 * Gathers a payment's fields from a Map or bean into an ordered map and can render it as plain
 * text with each value URL-encoded, for the web, direct, WAP and online-bank payments. Unlike the
 * v30 support builders it checks only that required fields are non-empty, with no length or format
 * limits.
 */
package com.dallanex.api.requrl.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReqPaySup {

    /**
     * The payment fields in the order of the signed plain, with their values URL-encoded.
     */
    public static String webReqPayMer2PlatPlain(Object data) {
        // The map is freshly built per call, so replacing its values in place here alters no
        // caller data.
        Map linkedMap = webReqPayMer2PlatMap(data);
        for (Iterator it = linkedMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // setValue changes only values, not keys, so it is allowed while iterating.
            entry.setValue(StringUtil.encode((String) entry.getValue()));
        }
        return StringUtil.getPlainByAnd(linkedMap);
    }

    public static String directReqPayMer2PlatPlain(Object data) {
        return webReqPayMer2PlatPlain(data);
    }

    /**
     * The payment fields: merId, goodsId?, goodsInf?, mobileId?, orderId, merDate, amount,
     * amtType, bankType?, gateId?, retUrl, notifyUrl?, merPriv?, expand?, version, where an
     * optional field (?) goes in only when it is non-null.
     */
    public static Map webReqPayMer2PlatMap(Object data) {
        // For a map holding merId, goodsId, orderId, merDate, amount, amtType, retUrl and version,
        // this yields those keys in that order; goodsInf and the other absent optional keys are
        // left out.
        Map linkedMap = new LinkedHashMap();
        putRequired(linkedMap, data, "merId");
        putOptional(linkedMap, data, "goodsId");
        putOptional(linkedMap, data, "goodsInf");
        putOptional(linkedMap, data, "mobileId");
        putRequired(linkedMap, data, "orderId");
        putRequired(linkedMap, data, "merDate");
        putRequired(linkedMap, data, "amount");
        putRequired(linkedMap, data, "amtType");
        putOptional(linkedMap, data, "bankType");
        putOptional(linkedMap, data, "gateId");
        putRequired(linkedMap, data, "retUrl");
        putOptional(linkedMap, data, "notifyUrl");
        putOptional(linkedMap, data, "merPriv");
        putOptional(linkedMap, data, "expand");
        putRequired(linkedMap, data, "version");
        return linkedMap;
    }

    public static Map directReqPayMer2PlatMap(Object data) {
        return webReqPayMer2PlatMap(data);
    }

    private static void putRequired(Map linkedMap, Object data, String name) {
        String value = StringUtil.trim(DataUtil.getData(name, data));
        if ("".equals(value)) {
            throw new ParameterCheckException(name + "为空");
        }
        linkedMap.put(name, value);
    }

    private static void putOptional(Map linkedMap, Object data, String name) {
        // Presence is tested on the raw value, so an empty string is still added.
        if (DataUtil.getData(name, data) != null) {
            linkedMap.put(name, StringUtil.trim(DataUtil.getData(name, data)));
        }
    }
}
