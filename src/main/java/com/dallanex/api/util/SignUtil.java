package com.dallanex.api.util;

import com.dallanex.api.common.Base64;
import com.dallanex.cert.PlatCert;
import com.dallanex.pk.MerPk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

/**
 * SHA1withRSA signatures over the GBK bytes of a plain text, as Base64 text: signed with the
 * merchant's private key, checked against the platform's certificate. Keys are read once from
 * the files the settings name, and kept.
 */
public class SignUtil {

    /**
     * Keyed by merId and touched only inside the synchronized getMerKey.
     */
    private static final Map merKeys = new HashMap();

    private static PublicKey platKey;

    public static String sign(String plain, String merId) {
        PrivateKey key = getMerKey(merId);
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            // GBK on both sides: the other party must hash the same bytes, so Chinese text has to
            // be encoded alike everywhere.
            signature.update(plain.getBytes("GBK"));
            return new String(Base64.encode(signature.sign()), "GBK");
        } catch (Exception e) {
            throw new RuntimeException("签名失败, merId=" + merId, e);
        }
    }

    /**
     * False for an empty signature, one that is no Base64, or one that does not match.
     */
    public static boolean verify(String sign, String plain) {
        // Outside the try: a missing or unreadable certificate throws instead of reading as a
        // mismatch.
        PublicKey key = getPlatKey();
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            signature.update(plain.getBytes("GBK"));
            // An input that is no Base64 makes decode throw, and the catch turns that into false.
            return signature.verify(java.util.Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Synchronized so that concurrent first calls load a key only once. A failed load is not
     * cached and is retried on the next call.
     */
    private static synchronized PrivateKey getMerKey(String merId) {
        PrivateKey key = (PrivateKey) merKeys.get(merId);
        if (key == null) {
            // A merId without an entry gives a null path, and Paths.get then throws inside the
            // try, so the message still names the merId.
            String path = ProFileUtil.getMerPkPath(merId);
            try {
                key = new MerPk(Files.readAllBytes(Paths.get(path))).getPrivateKey();
            } catch (Exception e) {
                throw new RuntimeException("读取商户私钥失败, merId=" + merId + ", 文件=" + path, e);
            }
            merKeys.put(merId, key);
        }
        return key;
    }

    private static synchronized PublicKey getPlatKey() {
        // Loaded on first use, and loaded again on the next call if loading failed.
        if (platKey == null) {
            String path = ProFileUtil.getPlatCertPath();
            try {
                platKey = new PlatCert(Files.readAllBytes(Paths.get(path))).getPublicKey();
            } catch (Exception e) {
                throw new RuntimeException("读取平台证书失败, 文件=" + path, e);
            }
        }
        return platKey;
    }
}
