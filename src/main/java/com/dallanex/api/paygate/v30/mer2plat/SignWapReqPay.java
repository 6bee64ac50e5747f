/*
 * Signs a WAP payment request and, unlike the other signers here, passes the SignUtil result
 * through Base64.doBase64URLEncode before returning it to the caller.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.common.Base64;
import com.dallanex.api.paygate.v30.sup.WapReqPaySupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignWapReqPay {
    
    public static String signWapReqPay(Object wapReqObj){
        
        String plainReq = WapReqPaySupport.reqPayMer2PlatPlain(wapReqObj);
        
        return Base64.doBase64URLEncode(SignUtil.sign(plainReq, StringUtil
                .trim(DataUtil.getData("merId", wapReqObj))));
    }
}
