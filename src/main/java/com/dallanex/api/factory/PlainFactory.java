package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.util.FactoryUtils;
import com.dallanex.api.util.PlainUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Same funcode keys as ParamFactory but backed by paygate.v30 support classes. Here the text is
 * returned unsigned.
 */
public class PlainFactory {

    /**
     * Written only during static init and read-only afterwards.
     */
    private static final Map plainmethods = new HashMap();
    static Class reqPaySupportClass;
    static Class reqWySupportClass;
    static Class creditCardPaySupportClass;
    static Class queryUserTransSupportClass;
    static Class refundSupportClass;
    static Class revokeSupportClass;
    static Class settleBillFileSupportClass;
    static Class transBillFileSupportClass;
    static Class wapReqPaySupportClass;

    static {
        init();
    }

    /**
     * 获取待请求的链接的明文
     * 
     * @param funcode --接口编号
     * @param req --请求实体
     * @return 待请求的链接的明文
     * @throws ReqDataException
     */
    public static String getPlain(String funcode, Object req) throws ReqDataException {
        // An unregistered funcode yields null here, which is then handed to
        // FactoryUtils.invokeMethod.
        MethodData methodData = (MethodData) plainmethods.get(funcode);

        // The cast requires the mapped method to return a String or null. Any other type raises
        // ClassCastException.
        String plain = (String) FactoryUtils.invokeMethod(methodData, req);

        return plain;
    }

    /**
     * 由请求参数本身生成明文（不使用接口编号）
     */
    public static String getPlain(Map reqParam) {
        return (String) PlainUtil.getPlain(reqParam).get("plain");
    }

    /**
     * Keys must match those in ParamFactory and ReqDataFactory for a funcode to work across all
     * three. A failed class load aborts init and marks the class unusable.
     */
    private static void init() {
        MethodData webReqPay = FactoryUtils.getMethod(
                (reqPaySupportClass == null ? (reqPaySupportClass = loadClass("com.dallanex.api.paygate.v30.sup.ReqPaySupport")) : reqPaySupportClass).getName(),
                "webReqPayMer2PlatPlain");
        plainmethods.put("webReqPay", webReqPay);

        MethodData directReqPay = FactoryUtils.getMethod(
                (reqPaySupportClass == null ? (reqPaySupportClass = loadClass("com.dallanex.api.paygate.v30.sup.ReqPaySupport")) : reqPaySupportClass).getName(),
                "directReqPayMer2PlatPlain");
        plainmethods.put("directReqPay", directReqPay);

        // The method name starts with a capital R ("ReqWyMer2PlatPlain") and must match the
        // support class exactly.
        MethodData reqWY = FactoryUtils.getMethod(
                (reqWySupportClass == null ? (reqWySupportClass = loadClass("com.dallanex.api.paygate.v30.sup.ReqWySupport")) : reqWySupportClass).getName(),
                "ReqWyMer2PlatPlain");
        plainmethods.put("reqWY", reqWY);

        // The method name here is creditCardMer2PlatPlain, not the creditCardPayMer2PlatPlain used
        // in ParamFactory.
        MethodData creditCardPay = FactoryUtils.getMethod(
                (creditCardPaySupportClass == null ? (creditCardPaySupportClass = loadClass("com.dallanex.api.paygate.v30.sup.CreditCardPaySupport")) : creditCardPaySupportClass).getName(),
                    "creditCardMer2PlatPlain");
        plainmethods.put("creditCardPay", creditCardPay);

        MethodData queryUserTrans = FactoryUtils.getMethod(
                (queryUserTransSupportClass == null ? (queryUserTransSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.QueryUserTransSupport")) : queryUserTransSupportClass)
                    .getName(), "queryUserTransMer2PlatPlain");
        plainmethods.put("queryUserTrans", queryUserTrans);

        MethodData refund = FactoryUtils.getMethod(
                (refundSupportClass == null ? (refundSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.RefundSupport")) : refundSupportClass).getName(),
                "refundMer2PlatPlain");
        plainmethods.put("refund", refund);

        MethodData revoke = FactoryUtils.getMethod(
                (revokeSupportClass == null ? (revokeSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.RevokeSupport")) : revokeSupportClass).getName(),
                "revokeMer2PlatPlain");
        plainmethods.put("revoke", revoke);

        MethodData settle = FactoryUtils.getMethod(
                (settleBillFileSupportClass == null ? (settleBillFileSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.SettleBillFileSupport")) :
                        settleBillFileSupportClass).getName(), "downloadMer2PlatPlain");
        plainmethods.put("settle", settle);

        MethodData trans = FactoryUtils.getMethod(
                (transBillFileSupportClass == null ? (transBillFileSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.TransBillFileSupport")) :
                        transBillFileSupportClass).getName(), "downloadMer2PlatPlain");
        plainmethods.put("trans", trans);
        //刷卡支付
        MethodData microPayReqPay = FactoryUtils.getMethod(
                (reqPaySupportClass == null ? (reqPaySupportClass = loadClass("com.dallanex.api.paygate.v30.sup.ReqPaySupport")) : reqPaySupportClass).getName(),
                "webReqPayMer2PlatPlain");
        plainmethods.put("microPayReqPay", microPayReqPay);
        // 刷卡支付撤销
        MethodData microPayRevoke = FactoryUtils.getMethod(
                (revokeSupportClass == null ? (revokeSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.RevokeSupport")) : revokeSupportClass).getName(),
                "revokeMer2PlatPlain");
        plainmethods.put("microPayRevoke", microPayRevoke);
        //对账文件下载
        MethodData billFileHf = FactoryUtils.getMethod(
                (transBillFileSupportClass == null?(transBillFileSupportClass = loadClass("com.dallanex.api.paygate.v30.sup.TransBillFileSupport")) : transBillFileSupportClass).getName(), 
                        "downloadMer2PlatPlain");
        plainmethods.put("billFileHf", billFileHf);
        
        //WAP支付
        MethodData wapReqPay = FactoryUtils.getMethod(
                (wapReqPaySupportClass == null?(wapReqPaySupportClass = loadClass("com.dallanex.api.paygate.v30.sup.WapReqPaySupport")) : wapReqPaySupportClass).getName(), 
                "reqPayMer2PlatPlain");
        plainmethods.put("wapReqPay", wapReqPay);
    }

    /**
     * Wraps ClassNotFoundException as NoClassDefFoundError so it can escape the static
     * initialiser. The cause is kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
