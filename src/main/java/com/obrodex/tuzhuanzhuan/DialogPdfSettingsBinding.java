/*
 * Binds layout dialog_pdf_settings. mapBindings walks the root and places the nine id-mapped views
 * in slots 1 to 9 of a ten-slot array and the root LinearLayout in slot 0, and the whole array
 * goes to the base constructor. This class keeps only the root and a one-bit dirty flag, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears. setVariable accepts no
 * variables.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_pdf_settings.xml, in the shape the data binding compiler generates. */
public class DialogPdfSettingsBinding extends PdfSettingsBinding {
    /**
     * Each id's number here is its index in the array handed to the base constructor; the size 10
     * passed to mapBindings below covers slots 0 to 9, so adding an id needs a matching size.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_confirm, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.horizontal, 5);
        sViewsWithIds.put(R.id.vertical, 6);
        sViewsWithIds.put(R.id.auto_direction, 7);
        sViewsWithIds.put(R.id.rv_page_size, 8);
        sViewsWithIds.put(R.id.tv_set_or_clear_password, 9);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPdfSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogPdfSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        this.mboundView0 = (LinearLayout) bindings[0];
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
