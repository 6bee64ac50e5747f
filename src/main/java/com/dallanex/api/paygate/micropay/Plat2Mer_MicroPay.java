package com.dallanex.api.paygate.micropay;

import com.dallanex.api.exception.RetDataException;
import com.dallanex.api.paygate.v30.Plat2Mer_v30;

import java.io.InputStream;
import java.util.Map;

/**
 * ClassName: Plat2Mer_MicroPay  
 * Function: 商户POST方式，接收平台回执的Bean类
 */
public class Plat2Mer_MicroPay {

    /**
     * 功能描述：解析微支付撤单返回数据Map
     *
     * @param response 用户post过来的的解析过程
     * @return Map 平台返回数据解析过程
     */
    public static Map microPayRevokeResData(String response)
        throws RetDataException {
        // Parsing is delegated unchanged to the v30 revoke handling; the overloads differ only in
        // input source.
        return Plat2Mer_v30.getRevokeResData(response);
    }

    /**
     * 功能描述：解析微支付撤单返回数据Map
     *
     * @param response 用户post过来的的解析过程
     * @return Map 平台返回数据解析过程
     */
    public static Map microPayRevokeResData(InputStream response)
        throws RetDataException {
        return Plat2Mer_v30.getRevokeResData(response);
    }
    
    /**
     * 功能描述：解析撤单返回的xml数据
     * 
     * @param resDataXML Meta标签文件xml数据串
     * @return resDataXML 标签里的撤单信息
     * @throws RetDataException 
     */
   public static Map microPayRevokeResByMeta(String resDataXML)
       throws RetDataException {
       // Expects the XML taken from the Meta tag, not a raw response body.
       return Plat2Mer_v30.getRevokeResByMeta(resDataXML);
   }


}
