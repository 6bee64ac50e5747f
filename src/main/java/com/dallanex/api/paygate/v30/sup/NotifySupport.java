/*
 * Builds the plain text a merchant returns in reply to a platform notification. Required fields
 * are validated first, raising ParameterCheckException on failure; retMsg is then Base64-encoded
 * from its GBK bytes, and the fields are joined in fixed order with StringUtil.getPlainByLine.
 */
package com.dallanex.api.paygate.v30.sup;

import com.dallanex.api.common.Base64;
import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.log.ILogger;
import com.dallanex.api.log.LogManager;
import com.dallanex.api.util.CheckDataUtil;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

public class NotifySupport {

    private final static ILogger log = LogManager.getLogger();

    public static String merResPlatNotifyData(Object notifyObj) {
        LinkedHashMap plainMap = new LinkedHashMap();
        String merId = StringUtil.trim(DataUtil.getData("merId", notifyObj));
        if ("".equals(merId) || merId.length() > 8) {
            throw new ParameterCheckException("merId为空或长度超长");
        }
        String orderId = StringUtil.trim(DataUtil.getData("orderId", notifyObj));
        if ("".equals(orderId) || orderId.length() > 32) {
            throw new ParameterCheckException("orderId为空或长度超长");
        }
        String merDate = StringUtil.trim(DataUtil.getData("merDate", notifyObj));
        if (!CheckDataUtil.checkMerDate(merDate)) {
            throw new ParameterCheckException("merDate为空或格式不正确");
        }
        String retCode = StringUtil.trim(DataUtil.getData("retCode", notifyObj));
        // retCode must be exactly four characters, while version below only has an upper bound of
        // three, unlike the fixed-length version check in the request builders.
        if ("".equals(retCode) || retCode.length() != 4) {
            throw new ParameterCheckException("retCode为空或格式不正确");
        }
        String retMsg = StringUtil.trim(DataUtil.getData("retMsg", notifyObj));
        if ("".equals(retMsg) || retMsg.length() > 128) {
            throw new ParameterCheckException("retMsg为空或长度超长");
        }
        String version = StringUtil.trim(DataUtil.getData("version", notifyObj));
        if ("".equals(version) || version.length() > 3) {
            throw new ParameterCheckException("version为空或长度超长");
        }
        plainMap.put("merId", merId);
        // goodsId is optional and, unlike in the request builders, has no length check here.
        if (DataUtil.getData("goodsId", notifyObj) != null) {
            String goodsId = StringUtil.trim(DataUtil.getData("goodsId", notifyObj));
            plainMap.put("goodsId", goodsId);
        }
        // The 128-character limit was checked on the raw retMsg, before encoding; if GBK is
        // unsupported the failure is logged and retMsg stays unencoded.
        try {
            retMsg = new String(Base64.encode(retMsg.getBytes("gbk")));
        } catch (UnsupportedEncodingException e) {
            log.info("对retMsg进行编码时出错");
        }
        // goodsId, when present, lands between merId and orderId; retMsg is put after encoding.
        plainMap.put("orderId", orderId);
        plainMap.put("merDate", merDate);
        plainMap.put("retCode", retCode);
        plainMap.put("retMsg", retMsg);
        plainMap.put("version", version);

        return StringUtil.getPlainByLine(plainMap);
    }
}
