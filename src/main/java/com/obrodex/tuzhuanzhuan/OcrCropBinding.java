/*
 * Abstract data-binding base for a crop-and-scan layout. The constructor keeps the layouts, crop
 * view, image, Lottie animation, scan view and texts as final fields. The single bound variable is
 * a click listener that concrete subclasses set.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrodex.tuzhuanzhuan.ui.view.OcrScanAnimView;
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView;

public abstract class OcrCropBinding extends ViewDataBinding {
    /**
     * Holds the bound click handler; the base never assigns it, so it stays null until a
     * subclass's setClickListener does.
     */
    public View.OnClickListener mClickListener;
    public final ConstraintLayout ocrLayout;
    public final ConstraintLayout cropLayout;
    public final ConstraintLayout scanLayout;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout toolbarLayout;
    /**
     * Its measured height drives the scale factor computed in CropScaleRunnable, so it must be
     * laid out before that runnable runs.
     */
    public final SmartCropImageView cropImageView;
    public final AppCompatImageView imageView;
    public final LottieAnimationView scanAnimation;
    public final OcrScanAnimView ocrScanView;
    public final TextView titleText;
    public final TextView tipText;
    /**
     * Views are passed by position and several share a type, so swapping two ConstraintLayout or
     * AppCompatImageView arguments compiles but binds the wrong view to a field.
     */
    public OcrCropBinding(Object bindingComponent, View root, int localFieldCount,
                             ConstraintLayout ocrLayout,
                             ConstraintLayout cropLayout,
                             ConstraintLayout scanLayout,
                             ConstraintLayout rootLayout,
                             ConstraintLayout toolbarLayout,
                             SmartCropImageView cropImageView,
                             AppCompatImageView titleImage,
                             AppCompatImageView tipImage,
                             AppCompatImageView imageView,
                             AppCompatImageView tipBgImage,
                             LottieAnimationView scanAnimation,
                             OcrScanAnimView ocrScanAnimView,
                             TextView titleText,
                             TextView tipText,
                             LinearLayout tipLayout) {
        // Lets ViewDataBinding record the component, root and observable field count before the
        // view fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.ocrLayout = ocrLayout;
        this.cropLayout = cropLayout;
        this.scanLayout = scanLayout;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.cropImageView = cropImageView;
        this.imageView = imageView;
        this.scanAnimation = scanAnimation;
        this.ocrScanView = ocrScanAnimView;
        this.titleText = titleText;
        this.tipText = tipText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
