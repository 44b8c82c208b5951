/*
 * Concrete binding for a titled list section that includes the title layout as a nested binding in
 * slot 2. setTitle and setClickListener store their value, set their own dirty bit and request a
 * rebind. executeBindings then uses those bits to decide which values to push to actionText and
 * the nested binding, and finally runs the nested binding's own pending work.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleListBindingImpl extends TitleListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. setIncludes says the view at index 0 includes layout_title, and the
        // nested binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.see_more_product, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.menu_more, 5);
        sViewsWithIds.put(R.id.speaker, 6);
        sViewsWithIds.put(R.id.product_list, 7);
        sViewsWithIds.put(R.id.product, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TitleListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TitleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows TitleListBinding's constructor parameters, so slot 4 is passed second
        // and slot 2 third. Reordering would misassign views or fail a cast.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (LayoutTitleBinding) bindings[2]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[3]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.actionText.setTag(null);
        // Registers the nested binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.titleText);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, so the first pass applies both the title
        // and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so both redo every binding on the next pass.
        titleText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so callers waiting on this binding wait
        // for the title layout as well.
        if (titleText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x2 marks the title as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x4 marks the click listener as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running at the same time sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0xc is 0x4 | 0x8, so the listener is reapplied when it changed or after invalidateAll.
        // Example: after setTitle alone the flags are 0x2, 0x2 & 0xc is 0, and this block is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionText.setOnClickListener(clickListener);
            this.titleText.setClickListener(clickListener);
        }
        // 0xa is 0x2 | 0x8, so the title is pushed on its own change or after a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setTitle(title);
        }
        // Runs after the nested binding's variables are set, so it applies the new title and
        // listener in this same pass.
        executeBindingsOn(titleText);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic variable setting never reaches setTitle or
        // setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
