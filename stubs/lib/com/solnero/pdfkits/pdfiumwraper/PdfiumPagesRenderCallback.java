// Stand-in for the pdfium wrapper's page-render callback (see PdfiumWraper.java), as its implementations use it.
package com.solnero.pdfkits.pdfiumwraper;

import android.graphics.Bitmap;

public interface PdfiumPagesRenderCallback {
    boolean rendStart(PdfiumDocument document);

    /** One rendered page (index from 0). */
    boolean rend(int pageIndex, Bitmap bitmap);

    boolean rendEnd();

    /** A bitmap to render into; null lets the wrapper make one. */
    Bitmap getBitmap(int width, int height, int dpi, double scale);

    /** Whether to render the next page. */
    boolean rendContine();
}
