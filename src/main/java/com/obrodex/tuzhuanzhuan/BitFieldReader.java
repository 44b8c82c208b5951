/*
 * Reader set up with 24 and true whose isFlagSet reads bit 8 and whose type id is 61.
 */
package com.obrodex.tuzhuanzhuan;

public final class BitFieldReader extends BitReader {
    public BitFieldReader() {
        initialize(24, true);
    }

    public boolean isFlagSet() {
        return readBit(8);
    }

    @Override
    public int getTypeId() {
        return 61;
    }
}
