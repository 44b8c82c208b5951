// Stand-in for PdfiumWraper of the maker's private PDF library (com.solnero.pdfkits, a pdfium wrapper, not
// published). Written from its callers: outputPages builds a PDF page by page from a callback, here with
// Apache PDFBox; renderAllPage2/renderPage draw pages to bitmaps with PDFBox's renderer. Called members only.
package com.solnero.pdfkits.pdfiumwraper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfiumWraper {
    private int dpi = 72;

    public PdfiumWraper(Context context) {
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public int getDocumentPageCount(PdfiumDocument document) {
        return document.document.getNumberOfPages();
    }

    /** Renders every page of the PDF in fd (opened with password) at the dpi set, handing each to callback. */
    public void renderAllPage2(ParcelFileDescriptor fd, String password, PdfiumPagesRenderCallback callback)
            throws IOException {
        render(fd, password, -1, callback);
    }

    /** Renders the page pageIndex (from 0) as renderAllPage2 does. */
    public void renderPage(ParcelFileDescriptor fd, String password, int pageIndex, PdfiumPagesRenderCallback callback)
            throws IOException {
        render(fd, password, pageIndex, callback);
    }

    private void render(ParcelFileDescriptor fd, String password, int only, PdfiumPagesRenderCallback callback)
            throws IOException {
        PDDocument doc;
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            doc = PDDocument.load(in, password == null ? "" : password);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e);
        } finally {
            fd.close();
        }
        try {
            callback.rendStart(new PdfiumDocument(doc));
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = only < 0 ? 0 : only; i < (only < 0 ? doc.getNumberOfPages() : only + 1); i++) {
                if (!callback.rendContine()) break;
                BufferedImage image = renderer.renderImageWithDPI(i, dpi);
                int w = image.getWidth(), h = image.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                callback.rend(i, bitmap);
            }
            callback.rendEnd();
        } finally {
            doc.close();
        }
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
