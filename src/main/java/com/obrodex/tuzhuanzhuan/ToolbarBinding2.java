/*
 * Abstract data binding base that holds a ColorButton and an AppCompatImageView. Its constructor
 * passes the binding component, root view and local field count to ViewDataBinding, then stores
 * the two views in final fields for subclasses and callers.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.frame.views.ColorButton;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    @NonNull

    public final ColorButton colorButton;
    @NonNull

    public final AppCompatImageView imageView;

    public ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, ColorButton colorButton, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.colorButton = colorButton;
        this.imageView = imageView;
    }
}
