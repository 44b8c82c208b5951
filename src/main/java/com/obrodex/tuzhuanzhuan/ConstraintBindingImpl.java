package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose layout has only a root ConstraintLayout and no child views mapped.
 */
public class ConstraintBindingImpl extends NoIncludeBindingBase {

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1; the constructor sets it to 1 through 果, so 苦 is true until 雨 runs.
     */
    public long mDirtyFlags = -1L;

    public ConstraintBindingImpl(BindingComponent bindingComponent, View root) {
        // 1 means only the root view is bound, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.果();
    }

    @Override
    public void 雨() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void 果() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        this.赛();
    }

    @Override
    public boolean 苦() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

}
