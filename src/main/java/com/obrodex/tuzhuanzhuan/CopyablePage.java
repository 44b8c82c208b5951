/*
 * A page area that also carries a keepAspect flag, which clone copies along with the page box.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.geom.Rectangle;

public class CopyablePage extends PageArea {

    public boolean keepAspect = true;

    public CopyablePage(int pageSize, Rectangle pageBox) {
        super(pageSize, pageBox);
    }

    @Override
    public PageArea clone() {
        // The box is cloned so changing the copy's box leaves this page's box untouched.
        CopyablePage state = new CopyablePage(pageNumber, pageBox.clone());
        state.keepAspect = keepAspect;
        return state;
    }
}
