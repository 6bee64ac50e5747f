package com.dallanex.api.requrl.sup;

import java.util.Map;

/**
 * The online-bank payment has the fields of the web payment.
 */
public class ReqWySup {

    /**
     * Gives the plain and map of the web payment, field for field.
     */
    public static String ReqWyMer2PlatPlain(Object data) {
        return ReqPaySup.webReqPayMer2PlatPlain(data);
    }

    public static Map ReqWyMer2PlatMap(Object data) {
        return ReqPaySup.webReqPayMer2PlatMap(data);
    }
}
