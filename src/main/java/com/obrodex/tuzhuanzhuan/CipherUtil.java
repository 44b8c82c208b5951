package com.obrodex.tuzhuanzhuan;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

/** Cipher helpers for DesCipherUtil. */
public final class CipherUtil {

    /** the vector's bytes as one block of the cipher (cut, or padded with zeros) */
    public static byte[] ivBytes(Cipher cipher, String ivString) {
        return Arrays.copyOf(ivString.getBytes(StandardCharsets.UTF_8), cipher.getBlockSize());
    }
}
