package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.util.FactoryUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ReqData 工厂
 */
public class ReqDataFactory {

    /**
     * Funcode-to-method table for builders that return a Map of request fields rather than a
     * string. It is filled only once in static init.
     */
    private static final Map methods = new HashMap();
    static Class reqPaySupClass;
    static Class reqWySupClass;
    static Class creditCardPaySupClass;
    static Class queryUserTransSupClass;
    static Class refundSupClass;
    static Class revokeSupClass;
    static Class settleBillFileSupClass;
    static Class transBillFileSupClass;
    static Class wapReqPaySupClass;

    static {
        init();
    }

    /**
     * 获取请求数据
     * 
     * @param funcode --接口编号
     * @param req --请求实体
     * @return 请求数据
     * @throws ReqDataException
     */
    public static Map getData(String funcode, Object req) throws ReqDataException {
        // A null MethodData for an unknown funcode is passed to invokeMethod without a check.
        MethodData methodData = (MethodData) methods.get(funcode);

        // Every registered method name ends in "Map". A builder returning another type fails this
        // cast.
        Map data = (Map) FactoryUtils.invokeMethod(methodData, req);

        return data;
    }

    /**
     * Uses the same requrl.sup classes as ParamFactory, with the *Mer2PlatMap counterparts of its
     * *Plain methods.
     */
    private static void init() {
        MethodData webReqPay = FactoryUtils.getMethod((reqPaySupClass == null ? (reqPaySupClass = loadClass("com.dallanex.api.requrl.sup.ReqPaySup")) : reqPaySupClass)
                .getName(), "webReqPayMer2PlatMap");
        methods.put("webReqPay", webReqPay);

        MethodData directReqPay = FactoryUtils.getMethod(
                (reqPaySupClass == null ? (reqPaySupClass = loadClass("com.dallanex.api.requrl.sup.ReqPaySup")) : reqPaySupClass).getName(), "directReqPayMer2PlatMap");
        methods.put("directReqPay", directReqPay);

        MethodData reqWY = FactoryUtils.getMethod((reqWySupClass == null ? (reqWySupClass = loadClass("com.dallanex.api.requrl.sup.ReqWySup")) : reqWySupClass).getName(),
                "ReqWyMer2PlatMap");
        methods.put("reqWY", reqWY);

        MethodData creditCardPay = FactoryUtils.getMethod(
                (creditCardPaySupClass == null ? (creditCardPaySupClass = loadClass("com.dallanex.api.requrl.sup.CreditCardPaySup")) : creditCardPaySupClass).getName(),
                "creditCardPayMer2PlatMap");
        methods.put("creditCardPay", creditCardPay);

        MethodData queryUserTrans = FactoryUtils.getMethod(
                (queryUserTransSupClass == null ? (queryUserTransSupClass = loadClass("com.dallanex.api.requrl.sup.QueryUserTransSup")) : queryUserTransSupClass).getName(),
                "queryUserTransMer2PlatMap");
        methods.put("queryUserTrans", queryUserTrans);

        MethodData refund = FactoryUtils.getMethod(
                (refundSupClass == null ? (refundSupClass = loadClass("com.dallanex.api.requrl.sup.RefundSup")) : refundSupClass).getName(), "refundMer2PlatMap");
        methods.put("refund", refund);

        MethodData revoke = FactoryUtils.getMethod(
                (revokeSupClass == null ? (revokeSupClass = loadClass("com.dallanex.api.requrl.sup.RevokeSup")) : revokeSupClass).getName(), "revokeMer2PlatMap");
        methods.put("revoke", revoke);

        MethodData settle = FactoryUtils.getMethod(
                (settleBillFileSupClass == null ? (settleBillFileSupClass = loadClass("com.dallanex.api.requrl.sup.SettleBillFileSup")) : settleBillFileSupClass).getName(),
                "downloadMer2PlatMap");
        methods.put("settle", settle);

        MethodData trans = FactoryUtils.getMethod(
                (transBillFileSupClass == null ? (transBillFileSupClass = loadClass("com.dallanex.api.requrl.sup.TransBillFileSup")) : transBillFileSupClass).getName(),
                "downloadMer2PlatMap");
        methods.put("trans", trans);
        //刷卡支付
        MethodData microPayReqPay = FactoryUtils.getMethod(
                (reqPaySupClass == null ? (reqPaySupClass = loadClass("com.dallanex.api.requrl.sup.ReqPaySup")) : reqPaySupClass).getName(),
                "webReqPayMer2PlatMap");
        methods.put("microPayReqPay", microPayReqPay);
        // 刷卡支付撤销
        MethodData microPayRevoke = FactoryUtils.getMethod(
                (revokeSupClass == null ? (revokeSupClass = loadClass("com.dallanex.api.requrl.sup.RevokeSup")) : revokeSupClass).getName(),
                "revokeMer2PlatMap");
        methods.put("microPayRevoke", microPayRevoke);
        //对账文件下载
        MethodData billFileHf = FactoryUtils.getMethod(
                (transBillFileSupClass == null?(transBillFileSupClass = loadClass("com.dallanex.api.requrl.sup.TransBillFileSup")) : transBillFileSupClass).getName(), 
                        "downloadMer2PlatMap");
        methods.put("billFileHf", billFileHf);


        //WAP支付
        MethodData wapReqPay = FactoryUtils.getMethod(
                (wapReqPaySupClass == null?(wapReqPaySupClass = loadClass("com.dallanex.api.requrl.sup.WapReqPaySup")) : wapReqPaySupClass).getName(), 
                "wapReqPayMer2PlatMap");
        methods.put("wapReqPay", wapReqPay);

    }

    /**
     * Class.forName also runs the loaded class's static init, so a failure there surfaces during
     * this factory's own initialisation.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
