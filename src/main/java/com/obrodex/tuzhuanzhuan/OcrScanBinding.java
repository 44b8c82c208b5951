package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding base of layout/view_ocr_scan.xml: the scan line that OcrScanAnimView moves. */
public abstract class OcrScanBinding extends ViewDataBinding {
    public final ImageView ivImage;

    public OcrScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
