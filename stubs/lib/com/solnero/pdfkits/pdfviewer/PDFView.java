package com.solnero.pdfkits.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.solnero.pdfkits.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the PDF viewer widget the app names (a renamed copy of a viewer whose engine is the
 * native pdfium library, which is not in the tree). Only the members the app calls: fromFile(...)
 * gives a configurator whose load() opens the file with Apache PDFBox (as the PdfiumWraper stand-in
 * does), shows the first page and reports page 0 and the page count. Swiping, zoom, annotations, passwords and the
 * other options are taken and ignored; where the renderer can't open a file it renders nothing.
 */
public class PDFView extends View {
    private Bitmap page;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (page != null) {
            canvas.drawBitmap(page, 0f, 0f, null);
        }
    }

    public class Configurator {
        private final File file;
        private OnPageChangeListener onPageChange;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator password(String password) { return this; }
        public Configurator scrollHandle(Object handle) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator spacing(int spacing) { return this; }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        public void load() {
            int count;
            try (PDDocument doc = PDDocument.load(file)) {
                count = doc.getNumberOfPages();
                if (count > 0) {
                    BufferedImage image = new PDFRenderer(doc).renderImageWithDPI(0, 72);
                    int w = image.getWidth(), h = image.getHeight();
                    page = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                }
            } catch (IOException | RuntimeException e) {
                return;
            }
            invalidate();
            if (onPageChange != null) {
                onPageChange.onPageChanged(0, count);
            }
        }
    }
}
