/*
 * Concrete binding for the permission-settings layout. It maps the layout's views into a ten-slot
 * array, hands slots 1 to 9 to the base class and keeps slot 0 as the root. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag and changes no view.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_perm_setting.xml, in the shape the data binding compiler generates. */
public class FragmentPermSettingBinding2 extends FragmentPermSettingBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. It is declared above the
     * static block that fills it, as Java's forward-reference rule requires.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_camera, 1);
        sViewsWithIds.put(R.id.tv_strorae, 2);
        sViewsWithIds.put(R.id.tv_manage, 3);
        sViewsWithIds.put(R.id.tv_mic, 4);
        sViewsWithIds.put(R.id.btn_to_setting1, 5);
        sViewsWithIds.put(R.id.btn_to_setting2, 6);
        sViewsWithIds.put(R.id.btn_to_setting3, 7);
        sViewsWithIds.put(R.id.btn_to_setting4, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
    }
    /**
     * Starts nonzero, so the binding reads as pending until the constructor's invalidateAll sets 1
     * and a rebind clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPermSettingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPermSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    }
}
