package com.dallanex.api;

import com.dallanex.cert.PlatCert;
import com.dallanex.pk.MerPk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The platform's side for the tests: signs with the demo platform key and checks merchant 1001's
 * signatures against its certificate.
 */
public class TestKeys {

    public static String platSign(String plain) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        // MerPk only parses PKCS#8 bytes, so it loads the platform's key as well. The paths are
        // relative to the working directory.
        signature.initSign(new MerPk(Files.readAllBytes(Paths.get("keys/plat.key.p8"))).getPrivateKey());
        signature.update(plain.getBytes("GBK"));
        // Standard Base64, matching the java.util decoder used in SignUtil.verify.
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    public static boolean merVerify(String sign, String plain) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        // PlatCert only parses X.509 bytes, so it serves for the merchant's certificate as well.
        signature.initVerify(new PlatCert(Files.readAllBytes(Paths.get("keys/1001.cer"))).getPublicKey());
        signature.update(plain.getBytes("GBK"));
        return signature.verify(Base64.getDecoder().decode(sign));
    }

    /** A valid payment of merchant 1001, with no optional field. */
    public static Map payment() {
        Map pay = new HashMap();
        pay.put("merId", "1001");
        pay.put("orderId", "A0001");
        pay.put("merDate", "20261212");
        pay.put("amount", "100");
        pay.put("amtType", "02");
        pay.put("retUrl", "http://localhost/ret");
        pay.put("version", "3.0");
        return pay;
    }
}
