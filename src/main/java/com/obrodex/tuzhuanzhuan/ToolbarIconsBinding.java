/*
 * Data-binding base for a toolbar layout with close, edit and share icons. A concrete subclass
 * implements setClickListener to take the click listener the layout binds to.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIconsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final AppCompatImageView shareIcon;
    /**
     * Bindable value for the layout; set it through setClickListener rather than writing the field
     * directly.
     */
    @Bindable
    public View.OnClickListener clickListener;

    public ToolbarIconsBinding(Object _bindingComponent,
                                  @NonNull View root,
                                  int localFieldCount,
                                  @NonNull AppCompatImageView closeIcon,
                                  @NonNull AppCompatImageView editIcon,
                                  @NonNull AppCompatImageView shareIcon) {
        // root and localFieldCount go to ViewDataBinding before the icon fields are set.
        super(_bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.editIcon = editIcon;
        this.shareIcon = shareIcon;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
