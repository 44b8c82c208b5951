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
 * Data-binding base for this layout. It keeps one final reference per bound view, and concrete
 * subclasses supply setClickListener.
 */
public abstract class ActivityWatermarkBinding extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final AppCompatImageView imageView1;
    public final AppCompatImageButton imageButton1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final AppCompatImageView imageView2;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final ConstraintLayout constraintLayout1;
    public final ColorButton colorButton;
    public final SpringSwitchButton springSwitchButton;
    public final LinearLayout linearLayout8;
    public final ImageView imageView3;
    public final ShapeableImageView shapeableImageView;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final AppCompatImageView imageView6;
    public final AppCompatImageView imageView7;
    public final AppCompatImageView imageView8;
    public final AppCompatImageView imageView9;
    public final AppCompatImageView imageView10;
    public final AppCompatImageView imageView11;
    public final LottieAnimationView lottieAnimationView;
    public final FrameLayout frameLayout;
    public final RadioGroup radioGroup;
    public final RelativeLayout relativeLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final HorizontalPickerView horizontalPickerView;
    /**
     * Not final, so it can be assigned after construction. Concrete subclasses set it through
     * setClickListener.
     */
    public View.OnClickListener clickListener;

    /**
     * The argument order is the contract with the caller. Several arguments are accepted but not
     * kept: the first frameLayout, constraintLayout2, relativeLayout1, imageView12, radioButton1
     * and radioButton2. localFieldCount goes straight to ViewDataBinding.
     */
    public ActivityWatermarkBinding(Object dataBindingComponent, View rootView, int localFieldCount, LinearLayout linearLayout1, AppCompatImageView imageView1, AppCompatImageButton imageButton1, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatImageView imageView2, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, ConstraintLayout constraintLayout1, ColorButton colorButton, SpringSwitchButton springSwitchButton, FrameLayout frameLayout, LinearLayout linearLayout8, ConstraintLayout constraintLayout2, ConstraintLayout relativeLayout1, ImageView imageView3, ShapeableImageView shapeableImageView, AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageView6, AppCompatImageView imageView7, AppCompatImageView imageView8, AppCompatImageView imageView9, AppCompatImageView imageView10, AppCompatImageView imageView11, AppCompatImageView imageView12, LottieAnimationView lottieAnimationView, FrameLayout frameLayout1, RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup, RelativeLayout relativeLayout2, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, HorizontalPickerView horizontalPickerView) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.imageView1 = imageView1;
        this.imageButton1 = imageButton1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageView2 = imageView2;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.constraintLayout1 = constraintLayout1;
        this.colorButton = colorButton;
        this.springSwitchButton = springSwitchButton;
        this.linearLayout8 = linearLayout8;
        this.imageView3 = imageView3;
        this.shapeableImageView = shapeableImageView;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.lottieAnimationView = lottieAnimationView;
        // The frameLayout field takes frameLayout1, not the earlier frameLayout argument.
        this.frameLayout = frameLayout1;
        this.radioGroup = radioGroup;
        // The relativeLayout field takes relativeLayout2, not relativeLayout1.
        this.relativeLayout = relativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.horizontalPickerView = horizontalPickerView;
    }

    /**
     * Concrete subclasses store the listener and apply it to the bound views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);


}
