// Stand-in for iText's EncryptionConstants: the permission bits (as the PDF format numbers them) and
// algorithms that WriterProperties.setStandardEncryption takes.
package com.itextpdf.kernel.pdf;

public final class EncryptionConstants {
    public static final int ALLOW_PRINTING = 4 + 2048;
    public static final int ENCRYPTION_AES_128 = 2;

    private EncryptionConstants() {
    }
}
