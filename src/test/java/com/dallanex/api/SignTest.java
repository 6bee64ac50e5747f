/*
 * Checks request signatures against merchant 1001's certificate, the URL prefix chosen for each
 * app name and funcode, and that a failure for a merchant with no key names that merchant.
 */
package com.dallanex.api;

import com.dallanex.api.exception.ReqDataException;
import com.dallanex.api.factory.PlainFactory;
import com.dallanex.api.factory.SignFactory;
import com.dallanex.api.factory.UrlFactory;
import com.dallanex.api.paygate.micropay.Mer2Plat_MicroPay;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.*;

public class SignTest {

    @Test
    public void requestSignatureVerifiesWithMerchantCertificate() throws Exception {
        Map pay = TestKeys.payment();
        String plain = PlainFactory.getPlain("webReqPay", pay);
        assertTrue(TestKeys.merVerify(SignFactory.getSign("webReqPay", pay), plain));
        // One extra character in the plain text must make the same signature fail.
        assertFalse(TestKeys.merVerify(SignFactory.getSign("webReqPay", pay), plain + "0"));
    }

    @Test
    public void wapPaymentUsesItsOwnUrlPrefix() {
        // wapReqPay uses the wap prefix on port 8090; refund maps to ms/transRefund.ms under the
        // app name given.
        assertEquals("http://localhost:8090/wap/page/reqpay.jsp", UrlFactory.getUrl("wap", "wapReqPay"));
        assertEquals("http://localhost:8080/app/ms/transRefund.ms", UrlFactory.getUrl("app", "refund"));
    }

    @Test
    public void merchantWithoutKeyFailsNamingIt() {
        Map pay = TestKeys.payment();
        // Merchant 9999 stands for one without a key; the error message must carry its id.
        pay.put("merId", "9999");
        try {
            Mer2Plat_MicroPay.microPayReqPayByGet(pay);
            fail();
        } catch (ReqDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("9999"));
        }
    }
}
