/*
 * Checks a notification sent by the platform: getPlatReqNotifyData turns the notify object into a
 * map, getPlain rebuilds the signed text from that map in a fixed field order, and SignUtil.verify
 * compares it with the map's sign value. The map is returned only when verification succeeds; an
 * empty object raises RuntimeException and a bad signature raises VerifyException. The class keeps
 * no state besides its logger.
 */
package com.dallanex.api.paygate.v30.plat2mer;

import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.log.ILogger;
import com.dallanex.api.log.LogManager;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class NotifyData {
    
    private  final static ILogger log = LogManager.getLogger();
    
    public static Map getPlatReqNotifyData(Object notifyObj) throws VerifyException{
        Map reqData = DataUtil.getData(notifyObj);
        log.debug("getNotifyData reqData:" + reqData);
        // Both null and an empty map are rejected before any signature work, since there would be
        // no fields to rebuild the plain text from.
        if (reqData == null || reqData.size() == 0) {
            throw new RuntimeException("待解析的数据对象为空");
        }else{
            String plain = getPlain(reqData);
            log.debug("getPlatNotifyData plain=" + plain);
            // The sign field is read from the same map but is not part of the rebuilt plain text.
            String sign = StringUtil.trim(reqData.get("sign"));
            log.debug("getPlatNotifyData sign=" + sign);            
            boolean deSign = SignUtil.verify(sign,plain);
            log.debug("getPlatNotifyData deSign:" + deSign);
            if (!deSign) {
                throw new VerifyException("数据验签失败");
            }else{
                return reqData;
            }
        }
    }
    /**
     * Insertion order into the LinkedHashMap fixes the order getPlainByAnd joins fields in, so
     * reordering these puts changes the text that verify checks.
     */
    private static String getPlain(Map resData){
        LinkedHashMap plainMap = new LinkedHashMap();
        String merId = StringUtil.trim(resData.get("merId"));
        String goodsId = StringUtil.trim(resData.get("goodsId"));
        String orderId = StringUtil.trim(resData.get("orderId"));
        String merDate = StringUtil.trim(resData.get("merDate"));
        String payDate = StringUtil.trim(resData.get("payDate"));
        String amount = StringUtil.trim(resData.get("amount"));
        String amtType = StringUtil.trim(resData.get("amtType"));
        String bankType = StringUtil.trim(resData.get("bankType"));

        plainMap.put("merId", merId);
        plainMap.put("goodsId", goodsId);
        plainMap.put("orderId", orderId);
        plainMap.put("merDate", merDate);
        plainMap.put("payDate", payDate);
        plainMap.put("amount", amount);
        plainMap.put("amtType", amtType);
        plainMap.put("bankType", bankType);
        // mobileId joins the plain text only when the key is present and non-null, whereas the
        // unconditional fields around it are always put.
        if (resData.get("mobileId") != null) {
            String mobileId = StringUtil.trim(resData.get("mobileId"));
            plainMap.put("mobileId", mobileId);
        }
        
        String transType = StringUtil.trim(resData.get("transType"));
        String settleDate = StringUtil.trim(resData.get("settleDate"));
        plainMap.put("transType", transType);
        plainMap.put("settleDate", settleDate);
        // merPriv follows the same rule, sitting between settleDate and retCode when present.
        if (resData.get("merPriv") != null) {
            String merPriv = StringUtil.trim(resData.get("merPriv"));
            plainMap.put("merPriv", merPriv);
        }
        String retCode = StringUtil.trim(resData.get("retCode"));
        String version = StringUtil.trim(resData.get("version"));
        plainMap.put("retCode", retCode);
        plainMap.put("version", version);
        return StringUtil.getPlainByAnd(plainMap);
    }
}
