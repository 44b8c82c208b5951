/*
 * Concrete binding for the record menu layout: it finds eight views by id and passes them to
 * FileMenuBinding's constructor. The layout declares no variables, so the binding never has
 * anything to rebind.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/ocr_record_menu.xml, in the shape the data binding compiler generates. */
public class OcrRecordMenuBinding extends FileMenuBinding {
    /**
     * Slots 1 to 8 follow the order of the super constructor's view parameters; slot 0 is the
     * root, hence 9 in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.file_name, 1);
        sViewsWithIds.put(R.id.rename_view, 2);
        sViewsWithIds.put(R.id.view_copy_move, 3);
        sViewsWithIds.put(R.id.copy_view, 4);
        sViewsWithIds.put(R.id.move_view, 5);
        sViewsWithIds.put(R.id.share_view, 6);
        sViewsWithIds.put(R.id.delete_view, 7);
        sViewsWithIds.put(R.id.cancel_view, 8);
    }

    public OcrRecordMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OcrRecordMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4],
                (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * With no variables or observed fields, these overrides report no pending work and bind
     * nothing.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, as the layout has none.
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
