package com.dallanex.api.paygate.v30.sup;

public class WapReqPaySupport {

    /**
     * The WAP payment has the fields and checks of the web payment.
     */
    public static String reqPayMer2PlatPlain(Object wapReqPay) {
        // Any change to the web payment's checks changes this request too.
        return ReqPaySupport.webReqPayMer2PlatPlain(wapReqPay);
    }
}
