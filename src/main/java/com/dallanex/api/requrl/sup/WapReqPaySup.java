package com.dallanex.api.requrl.sup;

import java.util.Map;

/**
 * The WAP payment has the fields of the web payment.
 */
public class WapReqPaySup {

    /**
     * Gives the plain and map of the web payment, field for field.
     */
    public static String wapReqPayMer2PlatPlain(Object data) {
        return ReqPaySup.webReqPayMer2PlatPlain(data);
    }

    public static Map wapReqPayMer2PlatMap(Object data) {
        return ReqPaySup.webReqPayMer2PlatMap(data);
    }
}
