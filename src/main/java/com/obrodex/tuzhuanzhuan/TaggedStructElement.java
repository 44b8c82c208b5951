/*
 * Holds an iText PDF structure element together with its parent context and an index; the
 * element's role is read once in the constructor and is not refreshed if it changes later.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.tagging.PdfStructElem;

public class TaggedStructElement {

    public int index;

    public StructElemContext parent;

    public PdfStructElem element;

    public PdfName role;

    public TaggedStructElement(PdfStructElem structElem, StructElemContext parent, int index) {
        this.role = structElem.getRole();
        this.element = structElem;
        this.parent = parent;
        this.index = index;
    }
}
