/*
 * Binds fragment_specs through the TabLayoutBinding base type. The search button, the tab layout,
 * the title bar wrapped in ContainerLayout, and the ViewPager are passed to the base, and
 * title_text is kept locally. setTitle and setClickListener only store their value and invalidate.
 * executeBindings later writes the title and attaches the listener to the base's backButton and to
 * the wrapped title bar's backButton.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fragment_specs.xml: title bar (back, title), search button, tabs and pages. */
public class FragmentSpecsBinding extends TabLayoutBinding {
    /**
     * Five ids in slots 1 to 5; the LinearLayout root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    private final LinearLayout mboundView0;
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    public FragmentSpecsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSpecsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the search button first and the ViewPager last, an order that
        // differs from the slot numbers.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[3], (TabLayout) bindings[4],
                new ContainerLayout(bindingComponent, (View) bindings[1]), (ViewPager) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept only so executeBindings can write the title.
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Deferred: the title appears only after the next rebind.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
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
        // A null title shows empty text.
        titleText.setText(title);
        backButton.setOnClickListener(clickListener);
        // Both buttons share one listener, so it must tell them apart, for example by view id.
        secondaryView.backButton.setOnClickListener(clickListener);
    }
}
