// Stand-in for iText's ReaderProperties (iText is not used here; its called members hand on to
// Apache PDFBox): the password a PdfReader opens a PDF with.
package com.itextpdf.kernel.pdf;

public class ReaderProperties {
    byte[] password;

    public ReaderProperties setPassword(byte[] password) {
        this.password = password;
        return this;
    }
}
