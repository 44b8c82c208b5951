/*
 * Holds a CropView so it can be passed where a CropViewContract is expected; it adds no behavior.
 */
package com.obrodex.tuzhuanzhuan;

import com.yanzhenjie.durban.view.CropView;

public class CropViewWrapper implements CropViewContract {
    public final CropView cropView;

    public CropViewWrapper(CropView cropView) {
        this.cropView = cropView;
    }

}
