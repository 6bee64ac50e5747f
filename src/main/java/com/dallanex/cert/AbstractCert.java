/*
 * Turns the X.509 certificate bytes a subclass supplies into the platform's public key, and
 * reports a malformed certificate as an InitException.
 */
package com.dallanex.cert;

import com.dallanex.api.exception.InitException;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * The platform's public key, from the X.509 certificate bytes that the subclass holds.
 */
public abstract class AbstractCert {

    /**
     * Read anew on each getPublicKey call.
     */
    protected abstract byte[] getCertByte();

    public PublicKey getPublicKey() throws InitException {
        try {
            return CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(getCertByte())).getPublicKey();
        } catch (CertificateException e) {
            // Callers see one checked failure type with a readable message.
            throw new InitException("平台证书格式错误", e);
        }
    }
}
