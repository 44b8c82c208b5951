// Stand-in for the pdfium wrapper's page operation (see PdfiumWraper.java): one page of the PDF being built,
// on PDFBox. Sizes and positions are in PDF points, the origin at the page's lower left.
package com.solnero.pdfkits.pdfiumwraper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class PageOperation {
    private final PDDocument doc;
    private PDRectangle size = PDRectangle.A4;
    private final List<Object[]> images = new ArrayList<>();

    PageOperation(PDDocument doc) {
        this.doc = doc;
    }

    public void setSize(double width, double height) {
        size = new PDRectangle((float) width, (float) height);
    }

    /** Draws the JPEG in the box (x, y, width, height). */
    public void addJpgBytes(byte[] jpeg, double x, double y, double width, double height) {
        images.add(new Object[] {jpeg, new float[] {(float) x, (float) y, (float) width, (float) height}});
    }

    void finish() throws IOException {
        PDPage page = new PDPage(size);
        doc.addPage(page);
        try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
            for (Object[] image : images) {
                PDImageXObject xo = JPEGFactory.createFromByteArray(doc, (byte[]) image[0]);
                float[] box = (float[]) image[1];
                cs.drawImage(xo, box[0], box[1], box[2], box[3]);
            }
        }
    }
}
