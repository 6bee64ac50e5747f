/*
 * Checks that incoming notifications are accepted only with a valid platform signature, and that
 * the merchant's reply is joined and checked. Parameter maps copy a servlet request, each value a
 * one-element String array. Signatures come from TestKeys.platSign over the exact plain text, so
 * changing any field after signing must make reading fail with VerifyException.
 */
package com.dallanex.api;

import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.paygate.v30.plat2mer.NotifyData;
import com.dallanex.api.paygate.v30.sup.NotifySupport;
import com.dallanex.api.paygate.wap.Mer2Plat_Wap;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class NotifyTest {

    @Test
    public void platformNotifyIsAcceptedOnlyAsSigned() throws Exception {
        // A servlet parameter map, in the order the platform signs the notify.
        String plain = "merId=1001&goodsId=001&orderId=A0001&merDate=20261212&payDate=20261212"
                + "&amount=100&amtType=02&bankType=3&mobileId=13800000000&transType=&settleDate="
                + "&retCode=0000&version=3.0";
        // A HashMap keeps no order, so the notify being accepted shows that the checked text does
        // not depend on this map's order.
        Map notify = new HashMap();
        String[] pairs = plain.split("&");
        for (int i = 0; i < pairs.length; i++) {
            // The limit -1 keeps a trailing empty value: "transType=" gives ["transType", ""], so
            // pair[1] exists.
            String[] pair = pairs[i].split("=", -1);
            notify.put(pair[0], new String[] {pair[1]});
        }
        // Signed over the plain text alone, before the sign entry is added.
        notify.put("sign", new String[] {TestKeys.platSign(plain)});

        Map data = NotifyData.getPlatReqNotifyData(notify);
        assertEquals("A0001", data.get("orderId"));
        assertEquals("0000", data.get("retCode"));

        // Raising amount from 100 to 10000 after signing must break verification.
        notify.put("amount", new String[] {"10000"});
        try {
            NotifyData.getPlatReqNotifyData(notify);
            fail();
        } catch (VerifyException expected) {
        }
    }

    @Test
    public void merchantReplyIsLineJoinedWithRetMsgInBase64() throws Exception {
        Map reply = new HashMap();
        reply.put("merId", "1001");
        reply.put("orderId", "A0001");
        reply.put("merDate", "20261212");
        reply.put("retCode", "0000");
        reply.put("retMsg", "成功");
        reply.put("version", "3.0");
        // The fields come out in the fixed order merId, orderId, merDate, retCode, retMsg,
        // version, whatever the HashMap order, with retMsg in its Base64 form.
        assertEquals("1001|A0001|20261212|0000|s8m5pg==|3.0", NotifySupport.merResPlatNotifyData(reply));

        // A dashed date is refused with ParameterCheckException.
        reply.put("merDate", "2026-12-12");
        try {
            NotifySupport.merResPlatNotifyData(reply);
            fail();
        } catch (ParameterCheckException expected) {
        }
    }

    @Test
    public void wapNotifyIsAcceptedOnlyAsSignedAndDecodesMemoAndMerPriv() throws Exception {
        // URL-safe Base64 of GBK bytes; merPriv holds '?' and '=', which must survive the round
        // trip.
        String memo = java.util.Base64.getUrlEncoder().encodeToString("支付成功".getBytes("GBK"));
        String merPriv = java.util.Base64.getUrlEncoder().encodeToString("shop?a=1".getBytes("GBK"));
        Map notify = new HashMap();
        notify.put("RETCODE", new String[] {"0000"});
        notify.put("ORDERID", new String[] {"A0001"});
        notify.put("MEMO", new String[] {memo});
        notify.put("MERPRIV", new String[] {merPriv});
        // Without SIGN the notify is refused.
        try {
            Mer2Plat_Wap.getPlatNotifyData(notify);
            fail();
        } catch (VerifyException expected) {
        }

        // Signed in the order RETCODE, MEMO, MERPRIV, ORDERID, with the Base64 values as sent; the
        // signature text is itself URL-safe Base64 encoded for SIGN.
        String sign = TestKeys.platSign("RETCODE=0000&MEMO=" + memo + "&MERPRIV=" + merPriv + "&ORDERID=A0001");
        notify.put("SIGN", new String[] {java.util.Base64.getUrlEncoder().encodeToString(sign.getBytes("GBK"))});
        Map data = Mer2Plat_Wap.getPlatNotifyData(notify);
        assertEquals("0000", data.get("retCode"));
        assertEquals("A0001", data.get("orderId"));
        // Keys come back in lower camel case, MEMO decoded under retMsg and MERPRIV decoded under
        // merPriv.
        assertEquals("支付成功", data.get("retMsg"));
        assertEquals("shop?a=1", data.get("merPriv"));

        // Changing RETCODE after signing must fail.
        notify.put("RETCODE", new String[] {"1001"});
        try {
            Mer2Plat_Wap.getPlatNotifyData(notify);
            fail();
        } catch (VerifyException expected) {
        }
    }
}
