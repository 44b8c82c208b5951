package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding base of layout/view_ocr_scan.xml: the scan line that OcrScanAnimView moves. */
public abstract class OcrScanBinding extends ViewDataBinding {
    public final ImageView ivImage;

    public OcrScanBinding(Object obj, View view, int i, ImageView ivImage) {
        super(obj, view, i);
        this.ivImage = ivImage;
    }
}
