/*
 * Builds ReqData request packages for micropay operations: QR-code payment, revoke and bill file
 * download. Each operation takes the request object and an HTTP method string, and the ByGet and
 * ByPost variants only fix that string to "get" or "post".
 */
package com.dallanex.api.paygate.micropay;

import com.dallanex.api.common.ReqData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.paygate.v30.Mer2Plat_v30;
import com.dallanex.api.util.Mer2PlatUtils;
import com.dallanex.api.util.PlatAppNameUtil;

/**
 * ClassName: Mer2Plat_MicroPay
 * Function: 商户用来处理向平台发起请求的Bean类
 */
public class Mer2Plat_MicroPay {

    /**
     * 功能描述：微支付请求支付 提供参数给前台封装成支付链接
     *
     * @param param 用户提交的参数数据
     */
    public static ReqData microPayReqPay(Object param, String method)
        throws ReqDataException {
        // The key microPayReqPay is also registered in SignFactory and UrlFactory, and the app
        // name comes from the micropay setting, not the v30 one.
        return Mer2PlatUtils.getReqData(getAppName(), "microPayReqPay", param,method);
    }
    
    public static ReqData microPayReqPayByGet(Object param) throws ReqDataException{
    	return microPayReqPay(param, "get");
    }
    
    public static ReqData microPayReqPayByPost(Object param) throws ReqDataException{
    	return microPayReqPay(param, "post");
    }

    /**
     * 功能描述：产生微支付撤单请求url，封装了url和参数
     *
     * @param param 撤单数据
     */
    public static ReqData microPayRevoke(Object param, String method)
        throws ReqDataException {
        // Delegates wholly to Mer2Plat_v30.revoke; this class adds nothing to the request.
        return Mer2Plat_v30.revoke(param,method);
    }
    
    public static ReqData microPayRevokeByGet(Object param) throws ReqDataException{
    	return microPayRevoke(param, "get");
    }
    
    public static ReqData microPayRevokeByPost(Object param) throws ReqDataException{
    	return microPayRevoke(param, "post");
    }

    /**
     * 功能描述：线下支付对账文件下载
     *
     * @param param 对账文件下载数据
     * @return ReqData 对账文件下载封装数据
     */
     public static ReqData billFileHf(Object param,String method)
         throws ReqDataException {
         // Unlike microPayReqPay, the bill file download uses the v30 app name, with the
         // billFileHf key.
         return Mer2PlatUtils.getReqData(Mer2Plat_v30.getAppName(), 
             "billFileHf", param,method);
     }

     public static ReqData billFileHfByGet(Object param) throws ReqDataException{
    	 return billFileHf(param,"get");
     }
     
     public static ReqData billFileHfByPost(Object param) throws ReqDataException{
    	 return billFileHf(param,"post");
     }


    /**
     * 功能描述：返回当前工程类的AppName
     *
     * @return AppName 工程名
     */
    private static String getAppName() {
        // Used only by microPayReqPay in this class.
        return PlatAppNameUtil.getMicroPayAppName();
    }





}
