// iText-named stand-in (PLAN ruling 10): a PDF number, on PDFBox's COSInteger. See PdfObject.java.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSInteger;

public class PdfNumber extends PdfObject {
    private final COSInteger value;

    public PdfNumber(int value) {
        this.value = COSInteger.get(value);
    }

    @Override
    public COSInteger toCos() {
        return value;
    }
}
