/*
 * Exercises request building: params from beans or maps, MicroPay POST and GET requests, the GET
 * URL of each funcode, optional fields and field limits. Every signature is checked with
 * TestKeys.merVerify against merchant 1001's certificate over the plain text, and faults in the
 * builders are expected as a ReqDataException whose cause is a ParameterCheckException.
 */
package com.dallanex.api;

import com.dallanex.api.common.Base64;
import com.dallanex.api.common.ReqData;
import com.dallanex.api.exception.ParameterCheckException;
import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.factory.ParamFactory;
import com.dallanex.api.factory.PlainFactory;
import com.dallanex.api.paygate.micropay.Mer2Plat_MicroPay;
import com.dallanex.api.util.Mer2PlatUtils;
import com.dallanex.api.util.StringUtil;
import org.junit.Test;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static org.junit.Assert.*;

public class RequestTest {

    /** A bean, as a merchant's application may hand one in instead of a Map. */
    public static class Order {
        public String getMerId() { return "1001"; }
        public String getOrderId() { return "A0001"; }
        public String getAmount() { return "100"; }
        /**
         * A stale sign value must not reach the plain text; the expected plain below has no sign
         * key.
         */
        public String getSign() { return "old"; }
    }

    @Test
    public void paramFromAnyObjectIsItsSortedFieldsAndSignature() throws Exception {
        String param = ParamFactory.getParam(new Order());
        // Keys sorted: amount, merId, orderId. Everything after the plain text and one '&' must be
        // the bare Base64 signature.
        String plain = "amount=100&merId=1001&orderId=A0001";
        assertTrue(param, param.startsWith(plain + "&"));
        assertTrue(TestKeys.merVerify(param.substring(plain.length() + 1), plain));

        // A map with no merId is refused.
        Map noMerId = new HashMap();
        noMerId.put("orderId", "A0001");
        try {
            PlainFactory.getPlain(noMerId);
            fail();
        } catch (ParameterCheckException expected) {
        }
    }

    @Test
    public void microPayPostGivesFieldsWithSign() throws Exception {
        ReqData req = Mer2Plat_MicroPay.microPayReqPayByPost(TestKeys.payment());
        assertEquals("http://localhost:8080/micropay/micropayReq.do", req.getUrl());
        Map field = req.getField();
        assertEquals("A0001", field.get("orderId"));
        // POST keeps the fields apart from the URL; the sign field must equal getSign() and verify
        // over getPlain().
        assertEquals(req.getSign(), field.get("sign"));
        assertTrue(TestKeys.merVerify((String) field.get("sign"), req.getPlain()));
    }

    @Test
    public void builderFaultReachesCallerAsCause() throws Exception {
        Map pay = TestKeys.payment();
        // An empty orderId must fail inside the builder.
        pay.put("orderId", "");
        try {
            Mer2Plat_MicroPay.microPayReqPayByPost(pay);
            fail();
        } catch (ReqDataException e) {
            assertTrue(e.getCause() instanceof ParameterCheckException);
            // The wrapper carries the builder's message, so the caller sees the same text.
            assertEquals(e.getCause().getMessage(), e.getMessage());
        }
        try {
            // A method name other than the supported ones, here "put", is refused too.
            Mer2Plat_MicroPay.microPayReqPay(TestKeys.payment(), "put");
            fail();
        } catch (ReqDataException expected) {
        }
    }

    @Test
    public void everyFuncodeGivesSignedGetUrl() throws Exception {
        Map param = TestKeys.payment();
        param.put("cardInfo", "card");
        param.put("refundNo", "R0001");
        param.put("payAmount", "100");
        param.put("settleDate", "20261211");
        param.put("payDate", "20261211");
        // This retUrl holds '?' and '&', so it only round-trips if the builders URL-encode each
        // value.
        param.put("retUrl", "http://localhost/ret?a=1&b=2");
        String[] funcodes = {"webReqPay", "directReqPay", "reqWY", "creditCardPay", "queryUserTrans",
            "refund", "revoke", "settle", "trans", "microPayReqPay", "microPayRevoke", "billFileHf",
            "wapReqPay"};
        for (int i = 0; i < funcodes.length; i++) {
            ReqData req = Mer2PlatUtils.getReqData("app", funcodes[i], param, "get");
            String url = req.getUrl();
            // Only wapReqPay uses the port 8090 prefix; all the others use 8080.
            String prefix = "wapReqPay".equals(funcodes[i]) ? "http://localhost:8090/app/" : "http://localhost:8080/app/";
            assertTrue(url, url.startsWith(prefix));

            // The query is split on '&' first and each value URL-decoded from GBK afterwards, so
            // an encoded '&' inside retUrl stays in its value.
            Map query = StringUtil.getCompartKeyAndVal(url.substring(url.indexOf('?') + 1), "&");
            for (Iterator it = query.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.setValue(URLDecoder.decode((String) entry.getValue(), "GBK"));
            }
            // With sign removed the rest stays in URL order, which must rejoin to exactly the
            // funcode's plain text.
            String sign = (String) query.remove("sign");
            String plain = PlainFactory.getPlain(funcodes[i], param);
            assertEquals(funcodes[i], plain, StringUtil.getPlainByAnd(query));
            // the '&' inside retUrl must not split off a stray field
            assertFalse(funcodes[i], query.containsKey("b"));
            if ("wapReqPay".equals(funcodes[i])) {
                // The wap signature is Base64 URL-encoded on top of the plain Base64 signature.
                sign = Base64.doBase64URLDecode(sign);
            }
            assertTrue(funcodes[i], TestKeys.merVerify(sign, plain));
        }
    }

    @Test
    public void optionalFieldsGoInOnlyWhenPresent() throws Exception {
        Map pay = TestKeys.payment();
        // A missing mobileId leaves no key at all.
        assertFalse(PlainFactory.getPlain("webReqPay", pay).contains("mobileId"));
        pay.put("mobileId", "13800000000");
        pay.put("merPriv", "");
        // An empty merPriv still appears as "merPriv=", and webReqPay keeps its own fixed order,
        // not sorted keys.
        assertEquals("merId=1001&mobileId=13800000000&orderId=A0001&merDate=20261212&amount=100"
                + "&amtType=02&retUrl=http://localhost/ret&merPriv=&version=3.0",
                PlainFactory.getPlain("webReqPay", pay));
    }

    @Test
    public void valuesPastTheirLimitsAreRefused() throws Exception {
        // One fault each: a 9-digit merId, a 14-digit amount, "3.00", a day that does not exist, a
        // 10-digit mobileId and a 65-character merPriv.
        String[][] faults = {{"merId", "100000001"}, {"amount", "12345678901234"}, {"version", "3.00"},
            {"merDate", "20260230"}, {"mobileId", "1380000000"}, {"merPriv", repeat("p", 65)}};
        for (int i = 0; i < faults.length; i++) {
            // A fresh payment per case, so only the named field is wrong.
            Map pay = TestKeys.payment();
            pay.put(faults[i][0], faults[i][1]);
            try {
                Mer2Plat_MicroPay.microPayReqPayByGet(pay);
                fail(faults[i][0]);
            } catch (ReqDataException e) {
                assertTrue(faults[i][0], e.getCause() instanceof ParameterCheckException);
            }
        }
        Map revoke = TestKeys.payment();
        // A 33-character orderId is refused for revoke.
        revoke.put("orderId", repeat("o", 33));
        try {
            Mer2Plat_MicroPay.microPayRevokeByGet(revoke);
            fail();
        } catch (ReqDataException expected) {
        }
    }

    @Test
    public void microPayRevokeAndBillFileGoUnderTheV30AppName() throws Exception {
        Map param = TestKeys.payment();
        param.put("payDate", "20261211");
        // Both URLs sit under the paygate app with merId first in the query.
        assertTrue(Mer2Plat_MicroPay.microPayRevokeByGet(param).getUrl()
                .startsWith("http://localhost:8080/paygate/ms/transCancel.ms?merId=1001&"));
        assertTrue(Mer2Plat_MicroPay.billFileHfByGet(param).getUrl()
                .startsWith("http://localhost:8080/paygate/pay/billFileHf.do?merId=1001&payDate=20261211&"));
    }

    /**
     * Returns s repeated n times; an n of zero or less gives "".
     */
    private static String repeat(String s, int n) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < n; i++) {
            buffer.append(s);
        }
        return buffer.toString();
    }
}
