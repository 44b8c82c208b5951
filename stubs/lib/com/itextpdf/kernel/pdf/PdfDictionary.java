// iText-named stand-in (PLAN ruling 10): a PDF dictionary, on PDFBox's COSDictionary. See PdfObject.java.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSDictionary;

public class PdfDictionary extends PdfObject {
    private final COSDictionary dict;

    public PdfDictionary() {
        this(new COSDictionary());
    }

    public PdfDictionary(COSDictionary dict) {
        this.dict = dict;
    }

    public PdfObject put(PdfName key, PdfObject value) {
        dict.setItem(key.toCos(), value.toCos());
        return this;
    }

    @Override
    public COSDictionary toCos() {
        return dict;
    }
}
