/*
 * Produces the unsigned plain-text form of a payment request. Before first use, the static block
 * fills a map from each function code to a reflected builder on the paygate v30 support classes.
 * getPlain(funcode, req) looks up that builder, invokes it through FactoryUtils and returns its
 * String result. The Map overload bypasses the table and returns only the "plain" entry that
 * PlainUtil derives from the parameters themselves.
 */
package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.paygate.v30.sup.CreditCardPaySupport;
import com.dallanex.api.paygate.v30.sup.QueryUserTransSupport;
import com.dallanex.api.paygate.v30.sup.RefundSupport;
import com.dallanex.api.paygate.v30.sup.ReqPaySupport;
import com.dallanex.api.paygate.v30.sup.ReqWySupport;
import com.dallanex.api.paygate.v30.sup.RevokeSupport;
import com.dallanex.api.paygate.v30.sup.SettleBillFileSupport;
import com.dallanex.api.paygate.v30.sup.TransBillFileSupport;
import com.dallanex.api.paygate.v30.sup.WapReqPaySupport;
import com.dallanex.api.util.FactoryUtils;
import com.dallanex.api.util.PlainUtil;

import java.util.HashMap;
import java.util.Map;

public class PlainFactory {

    /**
     * Keys follow the other factories, but values point at the v30 Support classes rather than the
     * requrl Sup classes, so one funcode can resolve to different builders here and in
     * ParamFactory.
     */
    private static final Map plainmethods = new HashMap();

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
        // An unregistered funcode gives null, which goes on to invokeMethod with no check here.
        MethodData methodData = (MethodData) plainmethods.get(funcode);

        // A builder returning anything other than a String fails this cast with
        // ClassCastException; a null result is returned as null.
        String plain = (String) FactoryUtils.invokeMethod(methodData, req);

        return plain;
    }

    /**
     * 由请求参数本身生成明文（不使用接口编号）
     */
    public static String getPlain(Map reqParam) {
        // Only the "plain" entry is kept, and any "sign" that PlainUtil computes is dropped; an
        // absent entry returns null.
        return (String) PlainUtil.getPlain(reqParam).get("plain");
    }

    /**
     * Keys must match those in ParamFactory and ReqDataFactory for a funcode to work across all
     * three. A method that cannot be found aborts init and marks the class unusable.
     */
    private static void init() {
        MethodData webReqPay = FactoryUtils.getMethod(
                ReqPaySupport.class.getName(),
                "webReqPayMer2PlatPlain");
        plainmethods.put("webReqPay", webReqPay);

        MethodData directReqPay = FactoryUtils.getMethod(
                ReqPaySupport.class.getName(),
                "directReqPayMer2PlatPlain");
        plainmethods.put("directReqPay", directReqPay);

        MethodData reqWY = FactoryUtils.getMethod(
                ReqWySupport.class.getName(),
                "ReqWyMer2PlatPlain");
        plainmethods.put("reqWY", reqWY);

        // The method looked up here is creditCardMer2PlatPlain, whereas ParamFactory uses
        // creditCardPayMer2PlatPlain for the same key.
        MethodData creditCardPay = FactoryUtils.getMethod(
                CreditCardPaySupport.class.getName(),
                    "creditCardMer2PlatPlain");
        plainmethods.put("creditCardPay", creditCardPay);

        MethodData queryUserTrans = FactoryUtils.getMethod(
                QueryUserTransSupport.class
                    .getName(), "queryUserTransMer2PlatPlain");
        plainmethods.put("queryUserTrans", queryUserTrans);

        MethodData refund = FactoryUtils.getMethod(
                RefundSupport.class.getName(),
                "refundMer2PlatPlain");
        plainmethods.put("refund", refund);

        MethodData revoke = FactoryUtils.getMethod(
                RevokeSupport.class.getName(),
                "revokeMer2PlatPlain");
        plainmethods.put("revoke", revoke);

        MethodData settle = FactoryUtils.getMethod(
                SettleBillFileSupport.class.getName(), "downloadMer2PlatPlain");
        plainmethods.put("settle", settle);

        MethodData trans = FactoryUtils.getMethod(
                TransBillFileSupport.class.getName(), "downloadMer2PlatPlain");
        plainmethods.put("trans", trans);
        //刷卡支付
        MethodData microPayReqPay = FactoryUtils.getMethod(
                ReqPaySupport.class.getName(),
                "webReqPayMer2PlatPlain");
        // microPayReqPay and webReqPay share ReqPaySupport.webReqPayMer2PlatPlain, and
        // microPayRevoke below shares revoke's builder, so their plain text is identical.
        plainmethods.put("microPayReqPay", microPayReqPay);
        // 刷卡支付撤销
        MethodData microPayRevoke = FactoryUtils.getMethod(
                RevokeSupport.class.getName(),
                "revokeMer2PlatPlain");
        plainmethods.put("microPayRevoke", microPayRevoke);
        //对账文件下载
        MethodData billFileHf = FactoryUtils.getMethod(
                TransBillFileSupport.class.getName(), 
                        "downloadMer2PlatPlain");
        // billFileHf reuses the trans builder on TransBillFileSupport.
        plainmethods.put("billFileHf", billFileHf);
        
        //WAP支付
        MethodData wapReqPay = FactoryUtils.getMethod(
                WapReqPaySupport.class.getName(), 
                "reqPayMer2PlatPlain");
        // On WapReqPaySupport the builder is reqPayMer2PlatPlain, whereas ParamFactory maps the
        // same key to wapReqPayMer2PlatPlain on WapReqPaySup.
        plainmethods.put("wapReqPay", wapReqPay);
    }
}
