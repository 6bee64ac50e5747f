/*
 * Produces the signature for a revoke request by building its plain text with RevokeSupport and
 * signing that text with the trimmed merId.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.RevokeSupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignRevoke {
    
    public static String signRevoke(Object revokeObj){
        String plain = RevokeSupport.revokeMer2PlatPlain(revokeObj);
        return SignUtil.sign(plain, StringUtil.trim(DataUtil.getData(
                "merId", revokeObj)));
    }
}
