package com.obrodex.tuzhuanzhuan;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCAddImageFragment;

/**
 * Adds one photo path to the fragment's selection and refreshes the toolbar. It changes views, so
 * it must run on the main thread.
 */
public final class PhotoPathUpdater implements Runnable {
    public final RCAddImageFragment fragment;
    public final String photoPath;

    public PhotoPathUpdater(RCAddImageFragment rCAddImageFragment, String str) {
        this.fragment = rCAddImageFragment;
        this.photoPath = str;
    }

    @Override
    public final void run() {
        RCAddImageFragment rCAddImageFragment = this.fragment;
        String str = this.photoPath;
        // A null fragment or path throws here, before any selection or view changes.
        Intrinsics.checkNotNullParameter(rCAddImageFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$photoPath");
        int i = RCAddImageFragment.defaultCode;
        rCAddImageFragment.getSelectedImages().add(str);
        Button button = ((ToolbarBinding) rCAddImageFragment.getBinding()).button;
        Intrinsics.checkNotNullExpressionValue(button, "mDataBinding.btnAlbum");
        // Once a photo is chosen, the album button is hidden and the next container is shown.
        VisibleOrGoneKt.setVisibleOrGone(button, false);
        ConstraintLayout constraintLayout = ((ToolbarBinding) rCAddImageFragment.getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mDataBinding.btnNext");
        VisibleOrGoneKt.setVisibleOrGone(constraintLayout, true);
        ShapeableImageView shapeableImageView = ((ToolbarBinding) rCAddImageFragment.getBinding()).avatarImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "mDataBinding.imageCover");
        ImageLoader.load(shapeableImageView, str, R.drawable.default_ic);
        ((ToolbarBinding) rCAddImageFragment.getBinding()).titleText.setText(String.valueOf(rCAddImageFragment.getSelectedImages().size()));
    }
}
