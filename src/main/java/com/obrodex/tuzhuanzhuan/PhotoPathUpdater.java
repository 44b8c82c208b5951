/*
 * Records a newly chosen photo path in the fragment's selection and updates the toolbar to match.
 * The album button is hidden, the next container is shown, the photo is loaded into the cover
 * image, and the title shows the new selection count. Everything reads the fragment's binding, so
 * the fragment must have one when this runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCAddImageFragment;

public final class PhotoPathUpdater implements Runnable {
    public final RCAddImageFragment fragment;
    public final String photoPath;

    public PhotoPathUpdater(RCAddImageFragment fragment, String photoPath) {
        this.fragment = fragment;
        this.photoPath = photoPath;
    }

    @Override
    public final void run() {
        // Fails at once if either captured value is null, before any state is changed.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(photoPath, "$photoPath");
        // The path is added first, so the count shown afterwards includes it. With two photos
        // already selected, the title becomes "3". Adding the same path again counts it again if
        // the collection accepts duplicates.
        fragment.getSelectedImages().add(photoPath);
        Button button = ((ToolbarBinding) fragment.getBinding()).button;
        Intrinsics.checkNotNullExpressionValue(button, "mDataBinding.btnAlbum");
        VisibleOrGoneKt.setVisibleOrGone(button, false);
        ConstraintLayout constraintLayout = ((ToolbarBinding) fragment.getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "mDataBinding.btnNext");
        VisibleOrGoneKt.setVisibleOrGone(constraintLayout, true);
        ShapeableImageView shapeableImageView = ((ToolbarBinding) fragment.getBinding()).avatarImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "mDataBinding.imageCover");
        // default_ic is passed to the loader as the fallback drawable for this image.
        ImageLoader.load(shapeableImageView, photoPath, R.drawable.default_ic);
        ((ToolbarBinding) fragment.getBinding()).titleText.setText(String.valueOf(fragment.getSelectedImages().size()));
    }
}
