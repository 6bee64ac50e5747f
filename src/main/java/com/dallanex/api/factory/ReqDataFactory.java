/*
 * Turns a request object into a map of request fields for a given function code. When the class is
 * first used, the static block fills the table once with reflected ...Mer2PlatMap methods on the
 * requrl sup classes. ParamFactory uses the ...Plain counterparts on those same classes. getData
 * looks up the funcode and invokes its builder through FactoryUtils.
 */
package com.dallanex.api.factory;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.requrl.sup.CreditCardPaySup;
import com.dallanex.api.requrl.sup.QueryUserTransSup;
import com.dallanex.api.requrl.sup.RefundSup;
import com.dallanex.api.requrl.sup.ReqPaySup;
import com.dallanex.api.requrl.sup.ReqWySup;
import com.dallanex.api.requrl.sup.RevokeSup;
import com.dallanex.api.requrl.sup.SettleBillFileSup;
import com.dallanex.api.requrl.sup.TransBillFileSup;
import com.dallanex.api.requrl.sup.WapReqPaySup;
import com.dallanex.api.util.FactoryUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ReqData 工厂
 */
public class ReqDataFactory {

    /**
     * Funcode to MethodData table. Only init writes it, during class initialisation, and getData
     * only reads it afterwards.
     */
    private static final Map methods = new HashMap();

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
        // A funcode missing from init gives null, which is passed on to invokeMethod unchecked.
        MethodData methodData = (MethodData) methods.get(funcode);

        // The builder's result is cast to Map; a non-Map result throws ClassCastException, and
        // null is returned as is.
        Map data = (Map) FactoryUtils.invokeMethod(methodData, req);

        return data;
    }

    private static void init() {
        // Each entry is resolved by class name and method name as strings, so renaming a Map
        // method on a sup class means changing the string here as well.
        MethodData webReqPay = FactoryUtils.getMethod(ReqPaySup.class
                .getName(), "webReqPayMer2PlatMap");
        methods.put("webReqPay", webReqPay);

        MethodData directReqPay = FactoryUtils.getMethod(
                ReqPaySup.class.getName(), "directReqPayMer2PlatMap");
        methods.put("directReqPay", directReqPay);

        MethodData reqWY = FactoryUtils.getMethod(ReqWySup.class.getName(),
                "ReqWyMer2PlatMap");
        methods.put("reqWY", reqWY);

        MethodData creditCardPay = FactoryUtils.getMethod(
                CreditCardPaySup.class.getName(),
                "creditCardPayMer2PlatMap");
        methods.put("creditCardPay", creditCardPay);

        MethodData queryUserTrans = FactoryUtils.getMethod(
                QueryUserTransSup.class.getName(),
                "queryUserTransMer2PlatMap");
        methods.put("queryUserTrans", queryUserTrans);

        MethodData refund = FactoryUtils.getMethod(
                RefundSup.class.getName(), "refundMer2PlatMap");
        methods.put("refund", refund);

        MethodData revoke = FactoryUtils.getMethod(
                RevokeSup.class.getName(), "revokeMer2PlatMap");
        methods.put("revoke", revoke);

        MethodData settle = FactoryUtils.getMethod(
                SettleBillFileSup.class.getName(),
                "downloadMer2PlatMap");
        methods.put("settle", settle);

        MethodData trans = FactoryUtils.getMethod(
                TransBillFileSup.class.getName(),
                "downloadMer2PlatMap");
        methods.put("trans", trans);
        //刷卡支付
        MethodData microPayReqPay = FactoryUtils.getMethod(
                ReqPaySup.class.getName(),
                "webReqPayMer2PlatMap");
        // microPayReqPay and microPayRevoke reuse the webReqPay and revoke builders, so they
        // return the same maps as those codes.
        methods.put("microPayReqPay", microPayReqPay);
        // 刷卡支付撤销
        MethodData microPayRevoke = FactoryUtils.getMethod(
                RevokeSup.class.getName(),
                "revokeMer2PlatMap");
        methods.put("microPayRevoke", microPayRevoke);
        //对账文件下载
        MethodData billFileHf = FactoryUtils.getMethod(
                TransBillFileSup.class.getName(), 
                        "downloadMer2PlatMap");
        // billFileHf and trans both call TransBillFileSup.downloadMer2PlatMap, while settle calls
        // the same name on SettleBillFileSup.
        methods.put("billFileHf", billFileHf);


        //WAP支付
        MethodData wapReqPay = FactoryUtils.getMethod(
                WapReqPaySup.class.getName(), 
                "wapReqPayMer2PlatMap");
        methods.put("wapReqPay", wapReqPay);

    }
}
