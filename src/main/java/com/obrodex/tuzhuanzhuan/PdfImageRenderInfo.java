/*
 * Holds the render details for one image drawn on a PDF canvas: a fixed snapshot of the
 * graphics-state stack and an image object built from the image stream, together with the graphics
 * state passed to the superclass.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.geom.Matrix;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfStream;
import com.itextpdf.kernel.pdf.canvas.CanvasGraphicsState;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class PdfImageRenderInfo extends RenderInfo {
    public List<PdfEntry> graphicsStateStack;
    public PdfImageXObject image;

    public PdfImageRenderInfo(Stack<PdfEntry> graphicsStateStack, CanvasGraphicsState graphicsState, Matrix imageCtm
            , PdfStream imageStream, PdfName imageResourceName, PdfDictionary colorSpace, boolean isHighPrecision) {
        super(graphicsState);
        // Copying into a new list and wrapping it as unmodifiable means later pushes or pops on
        // the caller's stack do not change this snapshot. The entries themselves are shared, not
        // copied.
        this.graphicsStateStack = Collections.unmodifiableList(new ArrayList<>(graphicsStateStack));

        // Wraps the raw image stream as an image XObject.
        this.image = new PdfImageXObject(imageStream);
    }
}
