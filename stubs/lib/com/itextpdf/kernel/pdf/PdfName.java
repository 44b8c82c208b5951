// iText-named stand-in (PLAN ruling 10): a PDF name, on PDFBox's COSName. See PdfObject.java.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSName;

public class PdfName extends PdfObject {
    private final COSName name;

    public PdfName(String name) {
        this.name = COSName.getPDFName(name);
    }

    @Override
    public COSName toCos() {
        return name;
    }
}
