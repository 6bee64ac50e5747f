package com.dallanex.api.paygate.v30.mer2plat;

import com.dallanex.api.paygate.v30.sup.ReqWySupport;

public class SignReqWy {

    /**
     * Signs the request built by ReqWySupport. The trimmed merId chooses the key.
     */
    public static String signReqWy(Object obj) {
        String plain = ReqWySupport.ReqWyMer2PlatPlain(obj);
        return com.dallanex.api.util.SignUtil.sign(plain, com.dallanex.api.util.StringUtil.trim(com.dallanex.api.util.DataUtil
                .getData("merId", obj)));
    }
}
