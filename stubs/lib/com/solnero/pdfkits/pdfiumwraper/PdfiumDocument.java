// Stand-in for the pdfium wrapper's open document (see PdfiumWraper.java): the PDFBox document being built.
package com.solnero.pdfkits.pdfiumwraper;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfiumDocument {
    final PDDocument document;

    PdfiumDocument(PDDocument document) {
        this.document = document;
    }
}
