// Stand-in for the pdfium wrapper's page-output callback (see PdfiumWraper.java), as its implementations use it.
package com.solnero.pdfkits.pdfiumwraper;

public interface PdfiumPagesOutputCallback {
    boolean outputStart(PdfiumDocument document);

    boolean outputEnd();

    /** Whether another page follows. */
    boolean outputContine();

    /** Fills one page; false stops the output. */
    boolean output(PageOperation page);
}
