/*
 * Holds, as final fields, the six views that a concrete subclass finds in the grid item's layout,
 * so holders can reach the check button, OCR button, image, loading animation and both index
 * labels directly.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ItemCardBinding: the views its constructor takes. */
public abstract class ItemMultipleImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout btnCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnOcr;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lvLoading;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvSelectIndex;

    /**
     * Arguments are assigned in the order given (check button, OCR button, image, loading
     * animation, index label, then selection index label), and _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    public ItemMultipleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout btnCheck, androidx.appcompat.widget.AppCompatImageButton btnOcr, com.google.android.material.imageview.ShapeableImageView ivImage, com.airbnb.lottie.LottieAnimationView lvLoading, android.widget.TextView tvIndex, android.widget.TextView tvSelectIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnOcr = btnOcr;
        this.ivImage = ivImage;
        this.lvLoading = lvLoading;
        this.tvIndex = tvIndex;
        this.tvSelectIndex = tvSelectIndex;
    }
}
