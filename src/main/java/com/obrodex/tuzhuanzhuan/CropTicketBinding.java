/*
 * Gives the ticket crop screen typed access to ten views. These are the crop view, the rotate,
 * switch and submit buttons, the icon and label pairs for switching and crop mode, and the bottom
 * row. A subclass passes all ten to the constructor, which stores them in final fields.
 * setFragment then wires four of the buttons to a single listener that forwards to the fragment's
 * onViewClick. The fragment therefore tells the buttons apart by the view it receives. Call
 * setFragment after construction, before the user can tap.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView;

/** Binding base of fragment_crop_ticket (RCCropTicketFragment): the crop view, its buttons and the bottom row. */
public abstract class CropTicketBinding extends ViewDataBinding {
    @NonNull
    public final SmartCropImageView cropView;
    @NonNull
    public final View btnRotateLeft;
    @NonNull
    public final View btnRotateRight;
    @NonNull
    public final View btnSwitch;
    @NonNull
    public final ImageView ivSwitchIcon;
    @NonNull
    public final TextView tvSwitchLabel;
    @NonNull
    public final ImageView ivCropMode;
    @NonNull
    public final TextView tvCropMode;
    @NonNull
    public final View btnSubmit;
    @NonNull
    public final View bottomLayout;

    public CropTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartCropImageView cropView,
            View btnRotateLeft, View btnRotateRight, View btnSwitch, ImageView ivSwitchIcon, TextView tvSwitchLabel,
            ImageView ivCropMode, TextView tvCropMode, View btnSubmit, View bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.btnRotateLeft = btnRotateLeft;
        this.btnRotateRight = btnRotateRight;
        this.btnSwitch = btnSwitch;
        this.ivSwitchIcon = ivSwitchIcon;
        this.tvSwitchLabel = tvSwitchLabel;
        this.ivCropMode = ivCropMode;
        this.tvCropMode = tvCropMode;
        this.btnSubmit = btnSubmit;
        this.bottomLayout = bottomLayout;
    }

    /** hands the clicks of the rotate, switch and submit buttons to the fragment's onViewClick */
    public void setFragment(BaseBindingFragment<?> fragment) {
        // The method reference creates one listener shared by all four buttons. The icon and label
        // views get no listener here.
        View.OnClickListener click = fragment::onViewClick;
        btnRotateLeft.setOnClickListener(click);
        btnRotateRight.setOnClickListener(click);
        btnSwitch.setOnClickListener(click);
        btnSubmit.setOnClickListener(click);
    }
}
