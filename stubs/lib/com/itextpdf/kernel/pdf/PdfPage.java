// Stand-in for iText's PdfPage: one page of a PdfDocument, a PDFBox page.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDPage;

public class PdfPage {
    private final PDPage page;

    PdfPage(PDPage page) {
        this.page = page;
    }

    /** The PDFBox page (for the app's page renderer). */
    public PDPage getPdPage() {
        return page;
    }
}
