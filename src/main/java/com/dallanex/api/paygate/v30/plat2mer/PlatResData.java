/*
 * Verifies and parses platform responses: both getData overloads pull the meta content out of the
 * HTML and hand it to getDataByContent, which checks the signature before parsing the data map.
 */
package com.dallanex.api.paygate.v30.plat2mer;

import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.log.ILogger;
import com.dallanex.api.log.LogManager;
import com.dallanex.api.util.HttpMerParserUtil;
import com.dallanex.api.util.SignUtil;
import com.dallanex.api.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PlatResData {
    
    private  final static ILogger log = LogManager.getLogger();
    
    public static Map getDataByContent(String content, String responseType)throws VerifyException {
        String plain = HttpMerParserUtil.getPlain(content);
        String sign = HttpMerParserUtil.getSign(content);
        
        // Verification runs before parsing, so a response with a bad signature throws
        // VerifyException and never reaches HttpMerParserUtil.getDataByContent.
        if(!SignUtil.verify(sign, plain)){
            throw new VerifyException("数据验签失败");
        }
        Map data = HttpMerParserUtil.getDataByContent(content, responseType);
        log.debug("plat response data:" + data);
        return data;
    }
    
    public static Map getData(String htmlContent,String resType) throws VerifyException{
        // Only the String overload rejects empty input up front; the stream overload passes on
        // whatever getHtml reads.
        if(StringUtil.isEmpty(htmlContent)){
            throw new RuntimeException("请传入需解析的HTML");
        }
        String metaContent = HttpMerParserUtil.getMeta(htmlContent);
        return getDataByContent(metaContent,resType);
    }
    
    
    public static Map getData(InputStream htmlStream,String resType)throws IOException, VerifyException {
        
        String html =HttpMerParserUtil.getHtml(htmlStream);
        String metaContent =HttpMerParserUtil.getMeta(html);
        return getDataByContent(metaContent,resType);
        
    }
}
