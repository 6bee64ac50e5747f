/*
 * Builds the data for downloading a settlement bill file, either as an encoded ordered string or
 * as an unencoded map. Both methods require merId, settleDate and version, checked in that order,
 * and throw ParameterCheckException on the first value that trims to empty.
 */
package com.dallanex.api.requrl.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettleBillFileSup {

    public static String downloadMer2PlatPlain(Object data) {

        LinkedHashMap linkedMap = new LinkedHashMap();

        String merId = StringUtil.trim(DataUtil.getData("merId",
                data));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId" + "为空");
        }

        // settleDate is checked only for being non-empty; its format is not validated here.
        String settleDate = StringUtil.trim(DataUtil.getData("settleDate",
                data));
        if ("".equals(settleDate)) {
            throw new ParameterCheckException("settleDate" + "为空");
        }

        String version = StringUtil.trim(DataUtil
                .getData("version", data));
        if ("".equals(version)) {
            throw new ParameterCheckException("version" + "为空");
        }

        // The put order merId, settleDate, version becomes the plain output order, and each value
        // is encoded first.
        linkedMap.put("merId", StringUtil.encode(merId));
        linkedMap.put("settleDate", StringUtil.encode(settleDate));
        linkedMap.put("version", StringUtil.encode(version));

        String contentPlain = StringUtil.getPlainByAnd(linkedMap);

        return contentPlain;

    }

    public static Map downloadMer2PlatMap(Object data) {

        // A HashMap holding the same three trimmed values, without encoding and without order.
        Map linkedMap = new HashMap();

        String merId = StringUtil.trim(DataUtil.getData("merId",
                data));
        if ("".equals(merId)) {
            throw new ParameterCheckException("merId" + "为空");
        }

        String settleDate = StringUtil.trim(DataUtil.getData("settleDate",
                data));
        if ("".equals(settleDate)) {
            throw new ParameterCheckException("settleDate" + "为空");
        }

        String version = StringUtil.trim(DataUtil
                .getData("version", data));
        if ("".equals(version)) {
            throw new ParameterCheckException("version" + "为空");
        }

        // Every key is always present, since all three were required above.
        linkedMap.put("merId", merId);
        linkedMap.put("settleDate", settleDate);
        linkedMap.put("version", version);

        return linkedMap;

    }

}
