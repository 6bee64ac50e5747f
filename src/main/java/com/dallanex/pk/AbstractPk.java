package com.dallanex.pk;

import com.dallanex.api.exception.InitException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * A merchant's RSA private key, from the PKCS#8 bytes that the subclass holds.
 */
public abstract class AbstractPk {

    protected abstract byte[] getPkByte();

    public PrivateKey getPrivateKey() throws InitException {
        try {
            // Needs unencrypted PKCS#8 DER. PEM text or a PKCS#1 key fails here as InitException.
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(getPkByte()));
        } catch (GeneralSecurityException e) {
            throw new InitException("商户私钥格式错误", e);
        }
    }
}
