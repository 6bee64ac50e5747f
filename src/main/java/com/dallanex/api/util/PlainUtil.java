package com.dallanex.api.util;

import com.dallanex.api.exception.ParameterCheckException;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds a plain text and its signature from any request object, without a funcode.
 */
public class PlainUtil {

    /**
     * "plain": the object's fields but sign, in key order, joined by getPlainByAnd; "sign": that
     * plain signed for the object's merId.
     */
    public static Map getPlain(Object obj) {
        // TreeMap sorts the keys, so the order of a bean's getters does not affect the plain.
        Map fields = new TreeMap(DataUtil.getData(obj));
        // sign is dropped so that an object already carrying a signature gives the same plain as
        // one without.
        fields.remove("sign");
        // merId is required because the plain is signed for it.
        String merId = StringUtil.trim(fields.get("merId"));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId为空");
        }
        String plain = StringUtil.getPlainByAnd(fields);
        Map returnMap = new HashMap();
        returnMap.put("plain", plain);
        returnMap.put("sign", SignUtil.sign(plain, merId));
        return returnMap;
    }
}
