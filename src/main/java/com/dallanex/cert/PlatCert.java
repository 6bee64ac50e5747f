/*
 * Wraps a platform certificate's bytes, keeping the caller's array reference without copying it.
 */
package com.dallanex.cert;

/**
 * 
 * 该类是平台证书的类
 *
 */
public class PlatCert extends AbstractCert
{
    private byte [] certBytes = null;
    
    public PlatCert(byte [] certBytes)
    {
        this.certBytes =certBytes;
    }

    /**
     * Returns that same array, or null if null was passed in.
     */
    protected byte[] getCertByte()
    {
        return certBytes;
    }    
}
