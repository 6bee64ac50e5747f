/*
 * Builds payment requests for the WAP channel and checks the platform's notify callback.
 * reqPayByGet and reqPayByPost fix the transport type and both go through reqPay. reqPay hands the
 * WAP app name, the service name "wapReqPay", the caller's content and the type to
 * Mer2PlatUtils.getReqData. getPlatNotifyData runs SignUtil.verify before it builds its result
 * map, so no fields come back from a message whose signature fails.
 */
package com.dallanex.api.paygate.wap;

import com.dallanex.api.common.Base64;
import com.dallanex.api.common.ReqData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.Mer2PlatUtils;
import com.dallanex.api.util.PlatAppNameUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Mer2Plat_Wap {

    /**
     * type is passed on unchanged; the two wrappers below supply "get" or "post".
     */
    public static ReqData reqPay(Object content, String type)
            throws ReqDataException {
        return Mer2PlatUtils.getReqData(getAppName(), "wapReqPay", content,
                type);
    }


    public static ReqData reqPayByGet(Object content) throws ReqDataException {

        return reqPay(content, "get");
    }


    public static ReqData reqPayByPost(Object content) throws ReqDataException {

        return reqPay(content, "post");
    }


    /**
     * Returns the notify fields only after SIGN verifies. SIGN carries the signature in URL-safe
     * Base64, as the WAP request carries its own, over RETCODE, MEMO, MERPRIV and ORDERID as they
     * are sent, k=v joined by "&". A failed check throws VerifyException.
     */
    public static Map getPlatNotifyData(Object paramdata) throws VerifyException {

        // MEMO and MERPRIV enter this string in their transmitted, still-encoded form, and are
        // Base64-decoded only later for the returned map, so decoding them first would change the
        // text being verified. For example, RETCODE "0000", MEMO "m1", MERPRIV "p1" and ORDERID
        // "42" give "RETCODE=0000&MEMO=m1&MERPRIV=p1&ORDERID=42".
        String plain = "RETCODE=" + StringUtil.trim(DataUtil.getData("RETCODE", paramdata))
                + "&MEMO=" + StringUtil.trim(DataUtil.getData("MEMO", paramdata))
                + "&MERPRIV=" + StringUtil.trim(DataUtil.getData("MERPRIV", paramdata))
                + "&ORDERID=" + StringUtil.trim(DataUtil.getData("ORDERID", paramdata));
        String sign = Base64.doBase64URLDecode(StringUtil.trim(DataUtil.getData("SIGN", paramdata)));
        if (!SignUtil.verify(sign, plain)) {
            throw new VerifyException("数据验签失败");
        }
        // retCode and orderId are stored as read. MEMO and MERPRIV are trimmed and URL-safe Base64
        // decoded into retMsg and merPriv.
        Map map = new HashMap();
        String retCode = DataUtil.getData("RETCODE", paramdata);
        map.put("retCode", retCode);

        String retMsg = DataUtil.getData("MEMO",
                paramdata);
        retMsg = StringUtil.trim(retMsg);
        retMsg = Base64.doBase64URLDecode(retMsg);

        String merPriv = DataUtil.getData(
                "MERPRIV", paramdata);
        merPriv = StringUtil.trim(merPriv);
        merPriv = Base64.doBase64URLDecode(merPriv);

        map.put("retMsg", retMsg);
        map.put("orderId",
                DataUtil.getData("ORDERID", paramdata));
        map.put("merPriv", merPriv);
        return map;
    }

    private static String getAppName() {
        return PlatAppNameUtil.getWapAppName();
    }
}
