/*
 * Holds a key's bytes given at construction and hands that same array to AbstractPk.
 */
package com.dallanex.pk;

public class MerPk extends AbstractPk {

    private byte[] pkBytes;

    public MerPk(final byte[] bys) {
        this.pkBytes = bys;
    }

    @Override
    protected byte[] getPkByte() {
        return this.pkBytes;
    }

}
