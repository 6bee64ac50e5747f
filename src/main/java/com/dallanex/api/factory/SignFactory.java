/*
 * Maps request type names to the signing methods of the v30 mer2plat signer classes, so callers
 * pick a signer by a string key. The static block fills the map once at class load, each entry a
 * MethodData built by FactoryUtils.getMethod from a class name and a method name. getSign then
 * looks up the key and runs that method on the request body through FactoryUtils.invokeMethod. The
 * keys match those in UrlFactory, so one type name selects both the signer and the request path.
 */
package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.paygate.v30.mer2plat.SignCreditCardPay;
import com.dallanex.api.paygate.v30.mer2plat.SignQueryUserTrans;
import com.dallanex.api.paygate.v30.mer2plat.SignRefund;
import com.dallanex.api.paygate.v30.mer2plat.SignReqPay;
import com.dallanex.api.paygate.v30.mer2plat.SignReqWy;
import com.dallanex.api.paygate.v30.mer2plat.SignRevoke;
import com.dallanex.api.paygate.v30.mer2plat.SignSettleBillFile;
import com.dallanex.api.paygate.v30.mer2plat.SignTransBillFile;
import com.dallanex.api.paygate.v30.mer2plat.SignWapReqPay;
import com.dallanex.api.util.FactoryUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 签名类工厂 提供从签名接口调用各方法签名的工厂方法
 */
public class SignFactory {

    /**
     * 存放method实例的Map
     */
    private static final Map methods = new HashMap();

    /**
     * 获取签名
     *
     * @param methodName 方法名
     * @param bodyOrSign 除sign字段以外的请求包
     * @return 签名
     */
    public static String getSign(String methodName, Object bodyOrSign)
        throws ReqDataException {
        // A name that init never registered gives null from the HashMap, and that null goes on to
        // invokeMethod unchanged.
        MethodData methodData = (MethodData) methods.get(methodName);
        // The invoked method's result is cast to String, so a signer returning another type fails
        // here with ClassCastException.
        String sign = (String) FactoryUtils.invokeMethod(methodData, bodyOrSign);
        return sign;
    }

    // 静态代码区 启动加载方法实例到methods的Map中
    static {
        // The map field is declared above this block, so static initialization creates it before
        // init runs; moving the block above the field would make init put into a null map.
        init();
    }

    private static void init() {
        /************************** 网关 ***********************************/
        MethodData webReqPay = FactoryUtils.getMethod(
            SignReqPay.class.getName(),
            "signWebReqPay");
        // Keys are matched exactly, so getSign must be called with these spellings, e.g.
        // webReqPay, not WebReqPay.
        methods.put("webReqPay", webReqPay);

        MethodData directReqPay = FactoryUtils.getMethod(
            SignReqPay.class.getName(),
            "signDirectReqPay");
        // Web and direct payment both use SignReqPay, but each key points at a different method on
        // it.
        methods.put("directReqPay", directReqPay);

        MethodData reqWY = FactoryUtils.getMethod(
            SignReqWy.class.getName(),
            "signReqWy");
        methods.put("reqWY", reqWY);

        MethodData creditCardPay = FactoryUtils.getMethod(
            SignCreditCardPay.class.getName(),
            "signCreditCard");
        methods.put("creditCardPay", creditCardPay);

        MethodData queryUserTrans = FactoryUtils.getMethod(
            SignQueryUserTrans.class.getName(),
            "signQueryUserTrans");
        methods.put("queryUserTrans", queryUserTrans);

        MethodData refund = FactoryUtils.getMethod(
            SignRefund.class.getName(),
            "signRefund");
        methods.put("refund", refund);

        MethodData revoke = FactoryUtils.getMethod(
            SignRevoke.class.getName(),
            "signRevoke");
        methods.put("revoke", revoke);

        MethodData settle = FactoryUtils.getMethod(
            SignSettleBillFile.class
                        .getName(), "signDownLoad");
        // settle and trans both name a method signDownLoad, but on two different classes, so the
        // keys select distinct signers.
        methods.put("settle", settle);

        MethodData trans = FactoryUtils.getMethod(
            SignTransBillFile.class
                        .getName(), "signDownLoad");
        methods.put("trans", trans);

        /************************** 微支付 ***********************************/
        // 扫码支付
        MethodData microPayReqPay = FactoryUtils.getMethod(
            SignReqPay.class.getName(),
            "signWebReqPay");
        // The QR-code pay key reuses the web payment signer, so webReqPay and microPayReqPay sign
        // the same way.
        methods.put("microPayReqPay", microPayReqPay);

        // 微支付撤单
        MethodData microPayRevoke = 
        	FactoryUtils.getMethod(SignRevoke.class.getName(), "signRevoke");
        // Same signer as revoke; only the key differs.
        methods.put("microPayRevoke",microPayRevoke);
        
        // 微支付对账文件下载
        MethodData billFileHf = FactoryUtils.getMethod(
            SignTransBillFile.class.getName(),
            "signDownLoad");
        // Reuses SignTransBillFile.signDownLoad, the signer also registered under trans.
        methods.put("billFileHf", billFileHf);

        /************************** WAP支付***********************************/
        MethodData wapReqPay = FactoryUtils.getMethod(
            SignWapReqPay.class.getName(),
            "signWapReqPay");
        methods.put("wapReqPay", wapReqPay);
    }


}
