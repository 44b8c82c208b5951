package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ItemCardBinding: the views its constructor takes. */
public abstract class ItemMultipleImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout view00a2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton view00d0;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView view0312;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView view03b9;
    @NonNull
    public final android.widget.TextView view05e8;
    @NonNull
    public final android.widget.TextView view0634;

    public ItemMultipleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout view00a2, androidx.appcompat.widget.AppCompatImageButton view00d0, com.google.android.material.imageview.ShapeableImageView view0312, com.airbnb.lottie.LottieAnimationView view03b9, android.widget.TextView view05e8, android.widget.TextView view0634) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view00a2 = view00a2;
        this.view00d0 = view00d0;
        this.view0312 = view0312;
        this.view03b9 = view03b9;
        this.view05e8 = view05e8;
        this.view0634 = view0634;
    }
}
