/*
 * Builds plain text for the request through ReqWySupport.ReqWyMer2PlatPlain and signs it with
 * SignUtil, passing the object's trimmed merId.
 */
package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.ReqWySupport;
import com.dallanex.api.util.DataUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

public class SignReqWy {

    public static String signReqWy(Object obj) {
        String plain = ReqWySupport.ReqWyMer2PlatPlain(obj);
        return SignUtil.sign(plain, StringUtil.trim(DataUtil
                .getData("merId", obj)));
    }
}
