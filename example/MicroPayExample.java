import com.dallanex.api.common.ReqData;
import com.dallanex.api.paygate.micropay.Mer2Plat_MicroPay;
import com.dallanex.api.paygate.micropay.Plat2Mer_MicroPay;
import com.dallanex.pk.MerPk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * A merchant's application calling the library for merchant 1001: a micropay payment request by
 * GET and by POST, a revoke request, and the reading of a signed revoke response page.
 */
public class MicroPayExample {

    /**
     * The raw Maps below make every put an unchecked call, and this annotation hides those
     * warnings.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // One map feeds both the GET and the POST build, so the two requests are made from the
        // same fields.
        Map pay = new HashMap();
        pay.put("merId", "1001");
        pay.put("goodsId", "001");
        pay.put("orderId", "20261212001");
        pay.put("merDate", "20261212");
        pay.put("amount", "100");
        pay.put("amtType", "02");
        pay.put("retUrl", "http://localhost/shop/return");
        pay.put("version", "3.0");
        ReqData get = Mer2Plat_MicroPay.microPayReqPayByGet(pay);
        System.out.println("pay GET URL:     " + get.getUrl());
        ReqData post = Mer2Plat_MicroPay.microPayReqPayByPost(pay);
        System.out.println("pay POST URL:    " + post.getUrl());
        System.out.println("pay POST fields: " + post.getField());

        Map revoke = new HashMap();
        revoke.put("merId", "1001");
        revoke.put("orderId", "20261212001");
        revoke.put("merDate", "20261212");
        revoke.put("amount", "100");
        revoke.put("version", "3.0");
        System.out.println("revoke GET URL:  " + Mer2Plat_MicroPay.microPayRevokeByGet(revoke).getUrl());

        // The platform's side, played with the demo platform key: it answers with a signed page.
        String content = "merId=1001&orderId=20261212001&merDate=20261212&amount=100&retCode=0000&version=3.0";
        // The signature covers the GBK bytes of content exactly as it is placed in the meta tag.
        // Changing either one after signing breaks the match.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(new MerPk(Files.readAllBytes(Paths.get("keys/plat.key.p8"))).getPrivateKey());
        signature.update(content.getBytes("GBK"));
        // The signed text and its Base64 signature share one meta content attribute, joined by
        // "&sign=".
        String page = "<html><head><meta name=\"platform\" content=\"" + content + "&sign="
                + Base64.getEncoder().encodeToString(signature.sign()) + "\"></head><body></body></html>";
        System.out.println("revoke response: " + Plat2Mer_MicroPay.microPayRevokeResData(page));
    }
}
