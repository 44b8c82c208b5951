/*
 * A BaseReader whose byte transform is a pass-through, so input is read without any byte-level
 * change.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;

public class RawInputReader extends BaseReader {
    public static class PassThroughFilter implements ByteTransform {
        @Override
        public int transform(byte[] in, int inPtr, int inEnd) {
            // Leaves the bytes untouched.
            return inEnd;
        }
    }

    public RawInputReader(BufferedSource source, ReaderContext ctxt, char[] inputBuffer, int inputBufLen) throws IOException {
        super(source, ctxt, inputBuffer, inputBufLen);
    }

    @Override
    public ByteTransform createTransform(ReaderContext ctxt, char[] inputBuffer) {
        return new PassThroughFilter();
    }
}
