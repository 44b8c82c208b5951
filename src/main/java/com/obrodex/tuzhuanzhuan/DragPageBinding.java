/*
 * Holds the views of a draggable page layout for view binding and returns the root
 * ConstraintLayout from getRoot. A caller builds it once with every view, then reaches the views
 * through the final fields.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrodex.tuzhuanzhuan.ui.view.mydrag.MyDragFrameLayout;

public final class DragPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final MyDragFrameLayout dragLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are matched by position, not by name: the dragLayout field is filled from the
     * container argument, titleText from descText and subtitleText from detailText. Only rootView,
     * containerLayout, leftImage and rightImage land in fields of the same name.
     */
    public DragPageBinding(@NonNull ConstraintLayout rootView,
                            @NonNull FrameLayout containerLayout,
                            @NonNull ImageView leftImage,
                            @NonNull ImageView centerImage,
                            @NonNull ImageView rightImage,
                            @NonNull ConstraintLayout dragLayout,
                            @NonNull MyDragFrameLayout container,
                            @NonNull TextView titleText,
                            @NonNull ConstraintLayout dragView,
                            @NonNull TextView descText,
                            @NonNull TextView detailText) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.dragLayout = container;
        this.titleText = descText;
        this.subtitleText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }
}
