/*
 * Abstract base for a grid cell binding. It holds the six views the generated subclass passes to
 * its constructor as final fields, and it declares no variables or setters of its own. Arguments
 * are matched by position, so the subclass must pass them in the declared order: container,
 * placeholder, revoke, indicator, then the two text views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ShapeGridBindingImpl: the views its constructor takes. */
public abstract class ShapeGridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout checkboxContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconPlaceHolder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView revoke;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkboxIndicator;
    /**
     * Typed AppCompatTextView, like iconCheckbox, so both take text rather than an image drawable.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView image;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView iconCheckbox;

    public ShapeGridBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout checkboxContainer, androidx.appcompat.widget.AppCompatImageView iconPlaceHolder, androidx.appcompat.widget.AppCompatImageView revoke, androidx.appcompat.widget.AppCompatImageView checkboxIndicator, androidx.appcompat.widget.AppCompatTextView image, androidx.appcompat.widget.AppCompatTextView iconCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxContainer = checkboxContainer;
        this.iconPlaceHolder = iconPlaceHolder;
        this.revoke = revoke;
        this.checkboxIndicator = checkboxIndicator;
        this.image = image;
        this.iconCheckbox = iconCheckbox;
    }
}
