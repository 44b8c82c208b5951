/*
 * Abstract toolbar binding that stores the views a subclass passes in: a button, an image button,
 * a container, an avatar image and a title text. The constructor forwards the component, root and
 * local field count to ViewDataBinding. It keeps a click-listener variable whose setter is left to
 * subclasses.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ToolbarBinding extends ViewDataBinding {

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, AppCompatImageButton imageButton, ConstraintLayout container, FrameLayout frameLayout, ShapeableImageView avatarImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageButton = imageButton;
        this.container = container;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    /**
     * Backing field for the click listener variable assigned through setClickListener.
     */
    public View.OnClickListener clickListener;
    public final Button button;
    public final AppCompatImageButton imageButton;
    public final ConstraintLayout container;
    public final ShapeableImageView avatarImage;
    public final TextView titleText;

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
