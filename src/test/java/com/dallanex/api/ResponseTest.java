/*
 * Checks reading of the platform's HTML reply to a MicroPay revoke, whose signed fields sit in a
 * META CONTENT attribute. The same page must give equal maps when read as a string, as a GBK byte
 * stream and as the bare content, and altered or unsigned content must be refused with
 * RetDataException.
 */
package com.dallanex.api;

import com.dallanex.api.exception.RetDataException;
import com.dallanex.api.exception.VerifyException;
import com.dallanex.api.paygate.micropay.Plat2Mer_MicroPay;
import com.dallanex.api.paygate.v30.plat2mer.PlatResData;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Map;

import static org.junit.Assert.*;

public class ResponseTest {

    private static final String CONTENT = "merId=1001&orderId=A0001&merDate=20261212&amount=100"
            + "&retCode=0000&retMsg=撤单成功&version=3.0";

    /**
     * Wraps the content in a minimal page with another meta tag before it.
     */
    private static String page(String content) throws Exception {
        return "<html><head><meta http-equiv=\"Pragma\"><META NAME=\"platform\" CONTENT=\""
                + content + "\"></head><body></body></html>";
    }

    @Test
    public void signedRevokePageIsRead() throws Exception {
        // Signed over CONTENT alone, then appended as the last pair.
        String content = CONTENT + "&sign=" + TestKeys.platSign(CONTENT);
        String html = page(content);
        Map fromString = Plat2Mer_MicroPay.microPayRevokeResData(html);
        assertEquals("A0001", fromString.get("orderId"));
        assertEquals("撤单成功", fromString.get("retMsg"));
        // The stream is given GBK bytes, so the Chinese retMsg must decode to the same text.
        assertEquals(fromString, Plat2Mer_MicroPay.microPayRevokeResData(new ByteArrayInputStream(html.getBytes("GBK"))));
        assertEquals(fromString, Plat2Mer_MicroPay.microPayRevokeResByMeta(content));
    }

    @Test
    public void changedRevokePageIsRefused() throws Exception {
        // The amount is changed to 1 while the signature still covers the original 100.
        String content = CONTENT.replace("amount=100", "amount=1") + "&sign=" + TestKeys.platSign(CONTENT);
        try {
            Plat2Mer_MicroPay.microPayRevokeResData(page(content));
            fail();
        } catch (RetDataException e) {
            // The verification failure reaches the caller as the cause.
            assertTrue(e.getCause() instanceof VerifyException);
        }
        try {
            // Content with no sign pair at all is refused.
            Plat2Mer_MicroPay.microPayRevokeResByMeta(CONTENT);
            fail();
        } catch (RetDataException expected) {
        }
    }

    @Test
    public void emptyHtmlIsRejected() throws Exception {
        try {
            // An empty page fails before any parsing, with this exact message.
            PlatResData.getData("", "revoke");
            fail();
        } catch (RuntimeException e) {
            assertEquals("请传入需解析的HTML", e.getMessage());
        }
    }
}
