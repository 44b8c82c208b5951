/*
 * Binds the scan-PDF layout: mapBindings fills a six-slot array, slots 1 to 5 go to the base class
 * as image view, image button, linear layout, tab layout and view pager, and slot 0 is the root.
 * setClickListener stores the listener and sets it on two views at once. It does not mark the
 * binding dirty, and executeBindings only clears the flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_scan_pdf.xml, in the shape the data binding compiler generates. */
public class FragmentScanPdfBinding extends ViewPagerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.image_button, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentScanPdfBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentScanPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five casts must match the layout's view types; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.ImageButton) bindings[2], (android.widget.LinearLayout) bindings[3], (com.obrodex.tuzhuanzhuan.ui.view.WidthTabLayout) bindings[4], (androidx.viewpager.widget.ViewPager) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** the back and search clicks go to the listener */
    @Override
    public void setClickListener(View.OnClickListener listener) {
        // Kept in the base class field so it can be read later; the views are wired directly
        // below, so no rebind is needed.
        this.clickListener = listener;
        imageView.setOnClickListener(listener);
        // Passing null clears both listeners; the tabs, the pager and the linear layout are not
        // touched.
        imageButton.setOnClickListener(listener);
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
            // True from the constructor's invalidateAll until the next executeBindings resets the
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
