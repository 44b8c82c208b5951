/*
 * Concrete data binding for a layout made of a root LinearLayoutCompat, an included title layout,
 * a TabLayout and a ViewPager. The setters for title and click listener store the value and set a
 * bit in dirtyFlags. Bit 2 marks the title, bit 4 marks the listener and bit 8 marks a full
 * refresh. executeBindings then pushes only the changed values down into the included title
 * binding. Every access to dirtyFlags happens under the instance lock, so setters and the binding
 * pass can run on different threads.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding extends ImageCountModelsBinding {
    /**
     * Declares that slot 0 includes layout_title, which mapBindings places at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps two view ids to binding indices 2 (TabLayout) and 3 (ViewPager).
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayoutCompat root;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any partial bits with the full-refresh bit, so that the next pass pushes
            // both title and listener.
            this.dirtyFlags = 8L;
        }

        // The included binding is invalidated too, so its own views rebind as well.
        this.layoutTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own changes are checked first, and the included title binding is asked only when
            // none are pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.layoutTitle.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps any bit set by a setter
            // during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 10 is the title bit (2) plus the full-refresh bit (8). After only setTitle, the
        // flags are 2, so 2&10 is nonzero and the title is pushed, while 2&12 is 0 and the
        // listener is skipped.
        long tFlag = dirtyFlags & 10L;
        // Mask 12 is the listener bit (4) plus the full-refresh bit (8).
        if ((dirtyFlags & 12L) != 0L) {
            this.layoutTitle.setClickListener(clickListener);
        }

        if (tFlag != 0L) {
            this.layoutTitle.setTitle(title);
        }

        // The included binding then applies whatever it was just given.
        executeBindingsOn(this.layoutTitle);
    }

    public TabPagerBinding(DataBindingComponent component, View view) {
        // mapBindings fills 4 slots: the root, the included title binding, and the two views
        // listed in viewIds.
        this(component, view, mapBindings(component, view, 4, INCLUDES, viewIds));
    }

    private TabPagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TabLayout)bindings[2], (LayoutTitleBinding)bindings[1], (ViewPager)bindings[3]);
        // All bits set until invalidateAll narrows this to the full-refresh bit.
        this.dirtyFlags = -1L;
        this.root = (LinearLayoutCompat)bindings[0];
        this.root.setTag(null);
        // Link the included title binding back to this binding
        setContainedBinding(this.layoutTitle);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_0569, 2);
        viewIds.put(R.id.view_06d4, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted by id, so values can only arrive through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
