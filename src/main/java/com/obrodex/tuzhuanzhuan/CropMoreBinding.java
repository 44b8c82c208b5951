/*
 * Declares the views the multi-page crop screen uses through its binding. These are the back
 * button and page count, the pager of crop pages inside cropView, and the bottom bar of rotate,
 * filter, retake, delete and confirm actions. They also include a toggle icon and text, and the
 * language row with its next button. A subclass fills every view field once through the
 * constructor. clickListener is the only field that is not final; the screen assigns it.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.ChildViewPager;

/** Base type of the multi-page crop screen's binding (impl: FragmentCropMoreBinding). */
public abstract class CropMoreBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView pageCountText;
    public final FrameLayout cropView;
    public final ChildViewPager viewPager;
    public final LinearLayout bottomBar;
    public final TextView rotateLeftButton;
    public final TextView rotateRightButton;
    public final TextView filterButton;
    public final TextView retakeButton;
    public final TextView deleteButton;
    public final TextView confirmButton;
    public final ImageView toggleIcon;
    public final TextView toggleText;
    public final LinearLayout contentLayout;
    public final LinearLayout langLayout;
    public final TextView langName;
    public final LinearLayout nextButton;
    public final TextView actionText;
    /** the screen; clicks on its buttons and the language row go to onViewClick */
    public View.OnClickListener clickListener;

    /**
     * The views are assigned in parameter order, so a subclass has to pass them in exactly this
     * order. Many of the parameters are TextViews, so swapping two of them still compiles but
     * wires the wrong buttons.
     */
    public CropMoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
                           TextView pageCountText, FrameLayout cropView, ChildViewPager viewPager, LinearLayout bottomBar,
                           TextView rotateLeftButton, TextView rotateRightButton, TextView filterButton,
                           TextView retakeButton, TextView deleteButton, TextView confirmButton, ImageView toggleIcon,
                           TextView toggleText, LinearLayout contentLayout, LinearLayout langLayout, TextView langName,
                           LinearLayout nextButton, TextView actionText) {
        // ViewDataBinding sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.pageCountText = pageCountText;
        this.cropView = cropView;
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
        this.filterButton = filterButton;
        this.retakeButton = retakeButton;
        this.deleteButton = deleteButton;
        this.confirmButton = confirmButton;
        this.toggleIcon = toggleIcon;
        this.toggleText = toggleText;
        this.contentLayout = contentLayout;
        this.langLayout = langLayout;
        this.langName = langName;
        this.nextButton = nextButton;
        this.actionText = actionText;
    }
}
