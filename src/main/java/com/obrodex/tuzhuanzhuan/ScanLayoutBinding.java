/*
 * Base data-binding class for the scan screen layout. It keeps final references to the back
 * button, the icon, a rounded container and the three views of the example-picture overlay. All of
 * them are assigned once in the constructor.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ScanLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;

    public final AppCompatImageView icon;

    /**
     * RoundRectView, from the shapeofview library, clips its children to a rounded rectangle.
     */
    public final RoundRectView container;

    /** the model's example picture (ivExam) on its guide overlay, and the button that closes the overlay */
    public final RelativeLayout rrExam;

    public final ImageView ivExam;

    public final ImageView ivDelete;

    public ScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView backButton, AppCompatImageView icon, FragmentContainerView fragmentContainer, RoundRectView container,
                                RelativeLayout rrExam, ImageView ivExam, ImageView ivDelete) {
        // ViewDataBinding receives the binding component, the root view and the number of
        // observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.container = container;
        this.rrExam = rrExam;
        this.ivExam = ivExam;
        this.ivDelete = ivDelete;
    }
}
