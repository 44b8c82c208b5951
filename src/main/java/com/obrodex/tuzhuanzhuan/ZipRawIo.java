/*
 * Reads and writes little-endian integers, the byte order of ZIP header fields, from streams or at
 * an offset in a byte array. Stream reads and short writes go through per-instance buffers that
 * every call overwrites, so a value must be taken out before the next call. A short stream read
 * raises a ZipException rather than returning partial data.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import net.lingala.zip4j.exception.ZipException;

public class ZipRawIo {
    public final byte[] longBuffer = new byte[8];
    public final byte[] intBuffer = new byte[4];
    public final byte[] shortBuffer = new byte[2];

    /**
     * Fails unless exactly i bytes are obtained, so callers can decode the buffer without checking
     * a count.
     */
    public final void readFully(InputStream inputStream, byte[] bArr, int i) throws IOException {
        if (CoroutineLauncher.readBytes(inputStream, bArr, 0, i) != i) {
            throw new ZipException("Could not fill buffer");
        }
    }

    /**
     * Stores the 8 bytes lowest first at bArr[i] through bArr[i + 7]; e.g. 0x0102 puts 0x02 at i,
     * 0x01 at i + 1 and zeros above.
     */
    public void writeLong(byte[] bArr, int i, long j) {
        bArr[i + 7] = (byte) ((int) (j >>> 56));
        bArr[i + 6] = (byte) ((int) (j >>> 48));
        bArr[i + 5] = (byte) ((int) (j >>> 40));
        bArr[i + 4] = (byte) ((int) (j >>> 32));
        bArr[i + 3] = (byte) ((int) (j >>> 24));
        bArr[i + 2] = (byte) ((int) (j >>> 16));
        bArr[i + 1] = (byte) ((int) (j >>> 8));
        bArr[i] = (byte) ((j) & 255);
    }

    /**
     * Returns 0 to 65535 from the next two stream bytes, low byte first.
     */
    public int readUnsignedShort(InputStream inputStream) throws IOException {
        byte[] bArr = this.shortBuffer;
        readFully(inputStream, bArr, bArr.length);
        return readUnsignedShortAt(this.shortBuffer, 0);
    }

    /**
     * Only the low 16 bits are written, low byte first; 0x12345 writes 0x45 then 0x23.
     */
    public void writeShort(OutputStream outputStream, int i) throws IOException {
        this.shortBuffer[1] = (byte) (i >>> 8);
        this.shortBuffer[0] = (byte) (i & 255);
        outputStream.write(this.shortBuffer);
    }

    public int readInt(byte[] bArr) {
        return readIntAt(bArr, 0);
    }

    /**
     * When fewer than 8 bytes remain after i, the buffer is zeroed first so missing high bytes
     * read as 0, e.g. three trailing bytes 01 02 03 give 0x030201; otherwise all 8 bytes overwrite
     * the old contents.
     */
    public long readLong(byte[] bArr, int i) {
        if (bArr.length - i < 8) {
            Arrays.fill(this.longBuffer, (byte) 0);
        }
        System.arraycopy(bArr, i, this.longBuffer, 0, bArr.length - i < 8 ? bArr.length - i : 8);
        byte[] buffer = this.longBuffer;
        return (((((((0L | (buffer[7] & 255)) << 8 | (buffer[6] & 255)) << 8 | (buffer[5] & 255)) << 8 | (buffer[4] & 255)) << 8
                | (buffer[3] & 255)) << 8 | (buffer[2] & 255)) << 8 | (buffer[1] & 255)) << 8 | (buffer[0] & 255);
    }

    /**
     * Same little-endian layout as writeLong for 4 bytes; the order of the assignments does not
     * change the result.
     */
    public void writeInt(byte[] bArr, int i, int i2) {
        bArr[i + 3] = (byte) (i2 >>> 24);
        bArr[i] = (byte) (i2 & 255);
        bArr[i + 2] = (byte) (i2 >>> 16);
        bArr[i + 1] = (byte) (i2 >>> 8);
    }

    /**
     * Masking with 255 stops sign extension of Java's signed bytes, so bytes 0x34, 0xFF give
     * 0xFF34 rather than a negative number.
     */
    public int readUnsignedShortAt(byte[] bArr, int i) {
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8);
    }

    /**
     * The result is a signed int: a top byte of 0x80 or more makes it negative, so callers needing
     * an unsigned 32-bit value must widen it themselves.
     */
    public int readIntAt(byte[] bArr, int i) {
        return (((bArr[i] & 255) | ((bArr[i + 1] & 255) << 8)) | ((bArr[i + 2] & 255) << 16)) | ((bArr[i + 3] & 255) << 24);
    }
}
