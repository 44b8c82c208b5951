/*
 * Abstract data binding base that keeps a toolbar's back and close image buttons as final fields.
 * A concrete binding supplies the views found in the layout, while the component, root and
 * observable field count go on to ViewDataBinding.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    /**
     * Final and set once from the constructor argument, so it never changes for the life of the
     * binding.
     */
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;

    public ToolbarBinding3(Object component, View root, int localFieldCount,
                              AppCompatImageButton backButton, AppCompatImageButton closeButton, AppCompatImageView openButton, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }
}
