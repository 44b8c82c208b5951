package com.solnero.pdfkits.pdfviewer.listener;

/** Part of the PDFView stand-in (see PDFView): told the shown page and the page count. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
