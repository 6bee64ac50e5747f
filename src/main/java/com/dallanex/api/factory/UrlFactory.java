/*
 * Holds the relative request path for each request type and builds full platform URLs from them.
 * The static block logs and prints the path list, then parses the same semicolon-separated text
 * into the urls map. getUrl joins a configured prefix, the app name and the path for a type.
 */
package com.dallanex.api.factory;

import com.dallanex.api.log.ILogger;
import com.dallanex.api.log.LogManager;
import com.dallanex.api.util.ProFileUtil;
import com.dallanex.api.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 存放ACTION面值 公共类使用Map形式维护. 所有请求公用Action 使用此统一配置
 */
public class UrlFactory {

    /**
     * 存放ACTION名称的MAP
     */
    private static final Map urls = new HashMap();

    /**
     * Declared before the static block, so it is already set when the block logs.
     */
    private static ILogger log = LogManager.getLogger();

    static {
      log.info("所有URL地址为：webReqPay=/ms/reqPayWeb.ms;directReqPay=/ms/directOrder.ms;reqWY" +
              "=/ms/directWebBank.ms;queryUserTrans=/ms/queryOrderInfo.ms;refund=/ms/transRefund.ms;" +
              "revoke=/ms/transCancel.ms;settle=/ms/downLoadSettle.ms;trans=/ms/downLoadBill.ms;" +
              "microPayReqPay=/micropayReq.do;microPayRevoke=/ms/transCancel.ms;creditCardPay=/ms/creditCardPay.ms;billFileHf=/pay/billFileHf.do;wapReqPay=/page/reqpay.jsp;payservice=/pay/payservice.do;");
      System.out.println("所有URL地址为：webReqPay=/ms/reqPayWeb.ms;directReqPay=/ms/directOrder.ms;reqWY" +
      "=/ms/directWebBank.ms;queryUserTrans=/ms/queryOrderInfo.ms;refund=/ms/transRefund.ms;" +
      "revoke=/ms/transCancel.ms;settle=/ms/downLoadSettle.ms;trans=/ms/downLoadBill.ms;" +
      "microPayReqPay=/micropayReq.do;microPayRevoke=/ms/transCancel.ms;creditCardPay=/ms/creditCardPay.ms;billFileHf=/pay/billFileHf.do;wapReqPay=/page/reqpay.jsp;payservice=/pay/payservice.do;");
      // Only this third copy of the text fills the map; the two above only log it, so a path
      // changed here alone would not show in the startup message.
      urls.putAll(StringUtil
          .getCompartKeyAndVal(
              "webReqPay=/ms/reqPayWeb.ms;directReqPay=/ms/directOrder.ms;reqWY" +
                  "=/ms/directWebBank.ms;queryUserTrans=/ms/queryOrderInfo.ms;refund=/ms/transRefund.ms;" +
                  "revoke=/ms/transCancel.ms;settle=/ms/downLoadSettle.ms;trans=/ms/downLoadBill.ms;" 
              + "microPayReqPay=/micropayReq.do;microPayRevoke=/ms/transCancel.ms;creditCardPay=/ms/creditCardPay.ms;billFileHf=/pay/billFileHf.do;wapReqPay=/page/reqpay.jsp;payservice=/pay/payservice.do;"
              ,
              ";"));
    }

    /**
     * 使用默认URL PIX值 getUrl(appName, "webReqPay") 返回值为:
     * URL前缀/appName/ms/reqPayWeb.ms 返回全路径URL 使用本方法 只能调用在urls默认已经存在的URL
     *
     * @param appName 公共部分 作为拼写URL的一部分
     * @param type    URL里 唯一不同的部分
     * @return 返回完整URL
     */
    public static String getUrl(String appName, String type) {
        String platurl = ProFileUtil.getUrlPix();
        // Only wapReqPay takes its prefix from getWapUrlPix; every other type uses getUrlPix.
        if("wapReqPay".equals(type)){//wap 支付使用单独的URL前缀
        	 platurl = ProFileUtil.getWapUrlPix();
        } 
        log.info("urls:" + urls);
        // A type absent from urls gives null here.
        String url = (String) urls.get(type);

        if (StringUtil.isEmpty(url)) {
            throw new RuntimeException("获取URL失败urls为：" + urls + "funcode为：" + type);
        } else {
            // Each path starts with '/', so getUrl("app", "wapReqPay") gives the WAP prefix +
            // "/app" + "/page/reqpay.jsp".
            return platurl + "/" + appName + url;
        }
    }


}
