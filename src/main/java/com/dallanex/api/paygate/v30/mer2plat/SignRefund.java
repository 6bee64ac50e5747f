/*
 * Turns a refund request into plain text through RefundSupport and returns the SignUtil signature
 * of that text for the request's trimmed merId.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.RefundSupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignRefund {
    
    public static String signRefund(Object refundObj){
        String plain = RefundSupport.refundMer2PlatPlain(refundObj);
        return SignUtil.sign(plain, StringUtil.trim(DataUtil.getData(
                "merId", refundObj)));
    }
}
