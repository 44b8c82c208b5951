/*
 * Holds typed references to the views of the watermark screen so code can use them without looking
 * each one up. The constructor takes every view in a fixed order and hands the binding component,
 * root view and local field count to ViewDataBinding. It then copies a subset of the views into
 * public final fields. The only mutable state is clickListener, which sits beside the abstract
 * setClickListener that a concrete subclass must implement.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obrodex.frame.views.ColorButton;
import com.obrodex.tuzhuanzhuan.ui.view.HorizontalPickerView;
import com.obrodex.tuzhuanzhuan.ui.view.SpringSwitchButton;

/**
 * Abstract, so instances come only from a subclass that calls this constructor and implements
 * setClickListener.
 */
public abstract class ActivityWatermarkBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so pointing a field at a
     * different view means building a new binding.
     */
    public final LinearLayout btnAlbum;
    public final AppCompatImageView btnBack;
    public final AppCompatImageButton btnCamera;
    public final LinearLayout btnCameraBack;
    public final LinearLayout btnCameraBackDocuments;
    public final AppCompatImageView btnLight;
    public final LinearLayout btnNext;
    public final LinearLayout cameraLightPopChoose;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final ConstraintLayout pagesContainer;
    public final ColorButton btnStart;
    public final SpringSwitchButton btnSwitch;
    public final LinearLayout linearLayout8;
    public final ImageView imageView3;
    public final ShapeableImageView imageCover;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final AppCompatImageView imageView6;
    public final AppCompatImageView imageView7;
    public final AppCompatImageView imageView8;
    public final AppCompatImageView imageView9;
    public final AppCompatImageView imageView10;
    public final AppCompatImageView imageView11;
    public final LottieAnimationView lottieAnimationView;
    public final FrameLayout cameraContainer;
    /** the container of the function pages (R.id.frameLayout) */
    public final FrameLayout frameLayout;
    public final RadioGroup rgMode;
    public final RelativeLayout relativeLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final HorizontalPickerView horizontalPickerView;
    /**
     * Not final and never assigned in this class; it keeps its default of null until something
     * outside sets it.
     */
    public View.OnClickListener clickListener;

    /**
     * The argument order is the contract with the caller. Several arguments are accepted but not
     * kept: constraintLayout2, relativeLayout1, imageView12, radioButton1
     * and radioButton2. localFieldCount goes straight to ViewDataBinding.
     */
    public ActivityWatermarkBinding(Object dataBindingComponent, View rootView, int localFieldCount, LinearLayout btnAlbum, AppCompatImageView btnBack, AppCompatImageButton btnCamera, LinearLayout btnCameraBack, LinearLayout btnCameraBackDocuments, AppCompatImageView btnLight, LinearLayout btnNext, LinearLayout cameraLightPopChoose, LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout pagesContainer, ColorButton btnStart, SpringSwitchButton btnSwitch, FrameLayout cameraContainer, LinearLayout linearLayout8, ConstraintLayout constraintLayout2, ConstraintLayout relativeLayout1, ImageView imageView3, ShapeableImageView imageCover, AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageView6, AppCompatImageView imageView7, AppCompatImageView imageView8, AppCompatImageView imageView9, AppCompatImageView imageView10, AppCompatImageView imageView11, AppCompatImageView imageView12, LottieAnimationView lottieAnimationView, FrameLayout frameLayout1, RadioButton radioButton1, RadioButton radioButton2, RadioGroup rgMode, RelativeLayout relativeLayout2, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, HorizontalPickerView horizontalPickerView) {
        // Java requires the super call first, so ViewDataBinding receives the root view before any
        // field here is stored.
        super(dataBindingComponent, rootView, localFieldCount);
        this.btnAlbum = btnAlbum;
        this.btnBack = btnBack;
        this.btnCamera = btnCamera;
        this.btnCameraBack = btnCameraBack;
        this.btnCameraBackDocuments = btnCameraBackDocuments;
        this.btnLight = btnLight;
        this.btnNext = btnNext;
        this.cameraLightPopChoose = cameraLightPopChoose;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.pagesContainer = pagesContainer;
        this.btnStart = btnStart;
        this.btnSwitch = btnSwitch;
        this.linearLayout8 = linearLayout8;
        this.imageView3 = imageView3;
        this.imageCover = imageCover;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.lottieAnimationView = lottieAnimationView;
        this.cameraContainer = cameraContainer;
        // frameLayout is filled from the frameLayout1 argument, not from a parameter of the same
        // name, so matching fields to parameters by name would pick the wrong view.
        this.frameLayout = frameLayout1;
        this.rgMode = rgMode;
        // relativeLayout is filled from relativeLayout2, the RelativeLayout-typed argument, while
        // relativeLayout1 is typed as a ConstraintLayout.
        this.relativeLayout = relativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.horizontalPickerView = horizontalPickerView;
    }

    /**
     * Declared without a body, so each concrete binding supplies its own handling of the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);


}
