package com.dallanex.api.paygate.wap;

import com.dallanex.api.common.Base64;
import com.dallanex.api.common.ReqData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.Mer2PlatUtils;
import com.dallanex.api.util.PlatAppNameUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Mer2Plat_Wap {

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


    public static Map getPlatNotifyData(Object paramdata) throws VerifyException {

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
                ( DataUtil.getData("ORDERID", paramdata)));
        map.put("merPriv", merPriv);
        return map;
    }

    private static String getAppName() {
        return PlatAppNameUtil.getWapAppName();
    }
}
