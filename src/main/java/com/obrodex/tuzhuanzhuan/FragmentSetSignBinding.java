/*
 * Binds the set-sign layout: mapBindings fills a twelve-slot array, slots 1 to 11 go in order to
 * the base class, and slot 0 is the root frame. setClickListener stores a single click listener
 * and then marks the binding dirty. When the requested rebind runs, executeBindings sets that
 * listener on five of the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_set_sign.xml, in the shape the data binding compiler generates. */
public class FragmentSetSignBinding extends SignLayoutBinding2 {
    /**
     * Maps eleven view ids to slots 1 to 11; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.pen_image, 4);
        sViewsWithIds.put(R.id.close_image, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.grid_recycler_view, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.name_text, 9);
        sViewsWithIds.put(R.id.date_text, 10);
        sViewsWithIds.put(R.id.hint_text, 11);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSetSignBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus the eleven ids mapped above; the slots reach the base class in that
        // same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentSetSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type in the layout. The two RecyclerView slots are distinct:
        // slot 6 is recycler_view and slot 7 is grid_recycler_view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ConstraintLayout) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[6], (RecyclerView) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (TextView) bindings[11]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before invalidateAll, so the rebind that follows reads the new listener.
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so an invalidateAll that arrives during this pass marks the binding dirty
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The same listener goes to all five views, so it has to tell them apart, for example by
        // id. The close image, title, name text and both lists get no listener here.
        firstImage.setOnClickListener(clickListener);
        penImage.setOnClickListener(clickListener);
        hintText.setOnClickListener(clickListener);
        container.setOnClickListener(clickListener);
        // If the listener is null, these five views lose any listener set earlier.
        dateText.setOnClickListener(clickListener);
    }
}
