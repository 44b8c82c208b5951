// iText-named stand-in (com.itextpdf is not used here, PLAN ruling 10): a PDF object handing on to Apache
// PDFBox's COS objects. Only the members the app's own files call.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.cos.COSBase;

public abstract class PdfObject {
    /** The PDFBox object this stands for. */
    public abstract COSBase toCos();
}
