// Stand-in for iText's PdfWriter (ruling 10, on Apache PDFBox): the file a PdfDocument is saved to on close.
package com.itextpdf.kernel.pdf;

public class PdfWriter {
    final String path;

    public PdfWriter(String path) {
        this.path = path;
    }
}
