package com.dallanex.api.paygate.v30.sup;

public class ReqWySupport {

    /**
     * The online-bank payment has the fields and checks of the web payment.
     */
    public static String ReqWyMer2PlatPlain(Object reqWy) {
        // Any change to the web payment's checks changes this request too.
        return ReqPaySupport.webReqPayMer2PlatPlain(reqWy);
    }
}
