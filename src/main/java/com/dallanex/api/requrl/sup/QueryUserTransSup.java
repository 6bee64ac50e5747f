/*
 * Builds the data for querying a user transaction, either as an encoded ordered string or as a
 * plain map. Both methods require merId, orderId, merDate and version, checked in that order, and
 * throw ParameterCheckException on the first value that trims to empty. They add goodsId and
 * mobileId only when DataUtil.getData returns non-null. Neither method declares a checked
 * exception, so ParameterCheckException reaches callers unchecked.
 */
package com.dallanex.api.requrl.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class QueryUserTransSup {

    public static String queryUserTransMer2PlatPlain(Object data) {

        // Put order fixes the plain output order: merId, goodsId, orderId, merDate, mobileId,
        // version, skipping absent optional fields. For example, without goodsId and mobileId the
        // order is merId, orderId, merDate, version.
        LinkedHashMap linkedMap = new LinkedHashMap();
        String merId = StringUtil.trim(DataUtil.getData("merId",
                data));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId" + "为空");
        }

        String orderId = StringUtil.trim(DataUtil
                .getData("orderId", data));
        if ("".equals(orderId)) {
            throw new ParameterCheckException("orderId" + "为空");
        }

        String merDate = StringUtil.trim(DataUtil.getData("merDate",
                data));
        if ("".equals(merDate)) {
            throw new ParameterCheckException("merDate" + "为空");
        }

        String version = StringUtil.trim(DataUtil
                .getData("version", data));
        if ("".equals(version)) {
            throw new ParameterCheckException("version" + "为空");
        }

        linkedMap.put("merId", StringUtil.encode(merId));

        // Presence is tested on the raw getData result, so a blank goodsId is still added, encoded
        // after trim.
        if (DataUtil.getData("goodsId", data) != null) {
            String goodsId = StringUtil.trim(DataUtil.getData(
                    "goodsId", data));
            linkedMap.put("goodsId", StringUtil.encode(goodsId));
        }

        linkedMap.put("orderId", StringUtil.encode(orderId));
        linkedMap.put("merDate", StringUtil.encode(merDate));

        if (DataUtil.getData("mobileId", data) != null) {
            String mobileId = StringUtil.trim(DataUtil.getData("mobileId", data));
            linkedMap.put("mobileId", StringUtil.encode(mobileId));
        }

        // Unlike the card payment builder, this builder passes version through StringUtil.encode.
        linkedMap.put("version", StringUtil.encode(version));

        String contentPlain = StringUtil.getPlainByAnd(linkedMap);

        return contentPlain;

    }

    public static Map queryUserTransMer2PlatMap(Object data) {
        // A HashMap, so the returned keys come in no fixed order; values are trimmed but not
        // encoded.
        Map linkedMap = new HashMap();
        String merId = StringUtil.trim(DataUtil.getData("merId",
                data));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId" + "为空");
        }

        String orderId = StringUtil.trim(DataUtil
                .getData("orderId", data));
        if ("".equals(orderId)) {
            throw new ParameterCheckException("orderId" + "为空");
        }

        String merDate = StringUtil.trim(DataUtil.getData("merDate",
                data));
        if ("".equals(merDate)) {
            throw new ParameterCheckException("merDate" + "为空");
        }

        String version = StringUtil.trim(DataUtil
                .getData("version", data));
        if ("".equals(version)) {
            throw new ParameterCheckException("version" + "为空");
        }

        linkedMap.put("merId", merId);

        if (DataUtil.getData("goodsId", data) != null) {
            String goodsId = StringUtil.trim(DataUtil.getData(
                    "goodsId", data));
            linkedMap.put("goodsId", goodsId);
        }

        linkedMap.put("orderId", orderId);
        linkedMap.put("merDate", merDate);

        // mobileId is optional here, as in the plain variant, and is kept whenever getData returns
        // non-null.
        if (DataUtil.getData("mobileId", data) != null) {
            String mobileId = StringUtil.trim(DataUtil.getData("mobileId", data));
            linkedMap.put("mobileId", mobileId);
        }

        linkedMap.put("version", version);

        return linkedMap;

    }

}
