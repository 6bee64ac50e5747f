/*
 * Signs payment requests in two forms; both methods pass the trimmed merId of the request object
 * to SignUtil.sign along with the plain text.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.ReqPaySupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignReqPay {
    
    public static String signWebReqPay(Object webReqObj){
        
        String plainReq = ReqPaySupport.webReqPayMer2PlatPlain(webReqObj);
        
        return SignUtil.sign(plainReq, StringUtil.trim(DataUtil.getData(
                "merId", webReqObj)));
    }
    
    /**
     * Differs from signWebReqPay only in which ReqPaySupport builder produces the plain text.
     */
    public static String signDirectReqPay(Object dirReqObj){
        
        String plain = ReqPaySupport.directReqPayMer2PlatPlain(dirReqObj);
        
        return SignUtil.sign(plain, StringUtil.trim(DataUtil.getData(
                "merId", dirReqObj)));
    }
}
