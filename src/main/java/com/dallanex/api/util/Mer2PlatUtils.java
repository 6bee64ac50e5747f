package com.dallanex.api.util;

import com.dallanex.api.common.ReqData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.factory.ParamFactory;
import com.dallanex.api.factory.PlainFactory;
import com.dallanex.api.factory.ReqDataFactory;
import com.dallanex.api.factory.SignFactory;
import com.dallanex.api.factory.UrlFactory;

import java.util.Map;

/**
 * Builds one signed request of a funcode for the gateway of an app name.
 */
public class Mer2PlatUtils {

    /**
     * The signature is over the unencoded plain. "get" gives the URL with the signed query string,
     * "post" the URL and the form fields with "sign"; any other method is refused.
     */
    public static ReqData getReqData(String appName, String funcode, Object param, String method)
            throws ReqDataException {
        ReqData reqData = new ReqData();
        // The plain and the sign are both built from param by the funcode's factories.
        reqData.setPlain(PlainFactory.getPlain(funcode, param));
        reqData.setSign(SignFactory.getSign(funcode, param));
        String url = UrlFactory.getUrl(appName, funcode);
        // The method match is case-sensitive, so "GET" is refused.
        if ("get".equals(method)) {
            reqData.setUrl(url + "?" + ParamFactory.getParam(funcode, param));
        } else if ("post".equals(method)) {
            Map field = ReqDataFactory.getData(funcode, param);
            // The posted form carries sign next to the request fields.
            field.put("sign", reqData.getSign());
            reqData.setUrl(url);
            reqData.setField(field);
        } else {
            throw new ReqDataException("不支持的请求方式:" + method);
        }
        return reqData;
    }
}
