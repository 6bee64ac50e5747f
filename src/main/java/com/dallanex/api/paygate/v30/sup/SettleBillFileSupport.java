/*
 * Validates the merchant id, settlement date and version of a settlement bill download and builds
 * the plain text to be signed from them, throwing ParameterCheckException on a bad field.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;

public class SettleBillFileSupport {

    /**
     * Builds the plain text for a settlement bill file download: merId, settleDate, version.
     */
    public static String downloadMer2PlatPlain(Object download) {
        LinkedHashMap plainMap = new LinkedHashMap();

        String merId = StringUtil.trim(DataUtil.getData("merId", download));
        // merId allows 1 to 8 characters.
        if ("".equals(merId) || merId.length() > 8) {
            throw new ParameterCheckException("merId为空或者长度超过限制");
        }
        String settleDate = StringUtil.trim(DataUtil.getData("settleDate", download));
        // settleDate uses the merDate check: eight digits forming a real date, so 20261231 passes
        // and 20261301 fails.
        if (!CheckDataUtil.checkMerDate(settleDate)) {
            throw new ParameterCheckException("settleDate为空或格式不符合要求,请输入yyyymmdd格式");
        }
        String version = StringUtil.trim(DataUtil.getData("version", download));
        if ("".equals(version) || version.length() != 3) {
            throw new ParameterCheckException("version为空或者长度不符合要求");
        }
        // Put order, kept by the LinkedHashMap, is merId, settleDate, version.
        plainMap.put("merId", merId);
        plainMap.put("settleDate", settleDate);
        plainMap.put("version", version);

        return StringUtil.getPlainByAnd(plainMap);
    }
}
