package com.obrodex.tuzhuanzhuan;

import com.yanzhenjie.durban.view.CropView;

/**
 * Holds one CropView; the field is final, so a holder never switches views.
 */
public class CropViewHolder implements HolderContract {
    public final CropView cropView;

    public CropViewHolder(CropView cropView) {
        this.cropView = cropView;
    }
}
