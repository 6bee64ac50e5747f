/*
 * Reads a revoke reply from the v30 gateway, given as page text, as a stream, or as the meta
 * content alone, by passing it to PlatResData with the type "revoke" and returning the Map it
 * yields.
 */
package com.dallanex.api.paygate.v30;

import com.dallanex.api.exception.RetDataException;
import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.paygate.v30.plat2mer.PlatResData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * ClassName: Plat2Mer_v30
 * Function: 商户解析v30网关返回数据的Bean类. A failed check or a read error reaches the caller as
 * a RetDataException carrying it.
 */
public class Plat2Mer_v30 {

    /**
     * 功能描述：解析撤单返回页面
     */
    public static Map getRevokeResData(String response) throws RetDataException {
        try {
            return PlatResData.getData(response, "revoke");
        } catch (VerifyException e) {
            // Message and cause are both kept, so the caller can reach the original exception
            // through getCause.
            throw new RetDataException(e.getMessage(), e);
        }
    }

    public static Map getRevokeResData(InputStream response) throws RetDataException {
        try {
            // Only the stream form can fail on reading, so IOException is caught here alongside
            // VerifyException.
            return PlatResData.getData(response, "revoke");
        } catch (IOException | VerifyException e) {
            throw new RetDataException(e.getMessage(), e);
        }
    }

    /**
     * 功能描述：解析撤单返回页面Meta标签里的数据
     */
    public static Map getRevokeResByMeta(String resDataXML) throws RetDataException {
        try {
            return PlatResData.getDataByContent(resDataXML, "revoke");
        } catch (VerifyException e) {
            throw new RetDataException(e.getMessage(), e);
        }
    }
}
