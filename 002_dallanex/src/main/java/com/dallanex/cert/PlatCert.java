package com.dallanex.cert;

/**
 * Certificate whose bytes come from the constructor argument, held by reference with no copy or
 * null check.
 */
public class PlatCert extends AbstractCert {

    private byte[] certBytes;

    public PlatCert(final byte[] byts) {
        this.certBytes = byts;
    }

    @Override
    protected byte[] getCertByte() {
        return this.certBytes;
    }

}
