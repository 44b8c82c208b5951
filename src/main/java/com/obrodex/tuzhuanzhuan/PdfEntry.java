/*
 * Pairs a PDF name key with a dictionary field that the constructor leaves null.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;

public class PdfEntry {
    public PdfName key;
    public PdfDictionary dictionary;

    public PdfEntry(PdfName pdfName) {
        this.key = pdfName;
    }
}
