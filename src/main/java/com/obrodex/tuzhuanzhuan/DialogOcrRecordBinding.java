/*
 * Wires the views of layout dialog_ocr_record into the base binding's constructor. mapBindings
 * fills a five-slot array, with the root at index 0 and the four id-mapped views at 1 to 4. The
 * private constructor hands slots 1 to 4 up in that order. There are no variables, observed fields
 * or dirty state, so a rebind does nothing here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/dialog_ocr_record.xml, in the shape the data binding compiler generates. */
public class DialogOcrRecordBinding extends FolderMenuBinding {
    /**
     * Maps each view id to its slot in the bindings array; the slot order must match the argument
     * order of the super call, or a view lands in the wrong parameter.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.folder_name, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public DialogOcrRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogOcrRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
