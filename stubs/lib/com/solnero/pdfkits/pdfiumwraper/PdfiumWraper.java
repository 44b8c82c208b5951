// Stand-in for PdfiumWraper of the maker's private PDF library (com.solnero.pdfkits, a pdfium wrapper, not
// published). Written from its callers: outputPages builds a PDF page by page from a callback, here with
// Apache PDFBox. Called members only.
package com.solnero.pdfkits.pdfiumwraper;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfiumWraper {
    public PdfiumWraper(Context context) {
    }

    /**
     * Writes a new PDF to path: outputStart, then while outputContine() one page per output(page), then
     * outputEnd. Returns whether the file was written.
     */
    public boolean outputPages(String path, PdfiumPagesOutputCallback callback) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PdfiumDocument document = new PdfiumDocument(doc);
            callback.outputStart(document);
            while (callback.outputContine()) {
                PageOperation page = new PageOperation(doc);
                boolean ok = callback.output(page);
                page.finish();
                if (!ok) break;
            }
            callback.outputEnd();
            doc.save(new File(path));
        }
        return true;
    }
}
