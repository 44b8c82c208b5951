/*
 * Builds a canvas operator from an iText canvas graphics state, passing only that state to the
 * parent constructor.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.geom.Matrix;
import com.itextpdf.kernel.geom.Path;
import com.itextpdf.kernel.pdf.canvas.CanvasGraphicsState;

public class   CanvasPathOperator extends CanvasOperator {
    public CanvasPathOperator(CanvasGraphicsState canvasState, Path path,Matrix matrix) {
        super(canvasState);
    }

}
