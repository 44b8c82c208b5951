/*
 * Wraps the inflated water-mark text dialog: its edit field and one text view go to the
 * FragmentInputBinding base, and two click listeners are wired to the handler variable. setHandler
 * stores the callback, marks the binding dirty and asks for a rebind. executeBindings later reads
 * the handler once and attaches or removes both listeners. mDirtyFlags, guarded by the instance
 * lock, records whether that work is still pending.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_edit_water_mark_text.xml, in the shape the data binding compiler generates. */
public class DialogEditWaterMarkTextBinding extends FragmentInputBinding {
    /**
     * Sends the edit_text id to slot 3 of the bindings array. Slots 1 and 2 are not in this map,
     * so mapBindings can fill them only from binding tags on those views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_text, 3);
    }

    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public DialogEditWaterMarkTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, two tagged views at 1 and 2, and the edit text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogEditWaterMarkTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each mapped view's binding tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the listeners match whatever handler is current.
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
    public void setHandler(InputCallback handler) {
        // Any handler, null included, sets flag bit 0. A null handler removes both listeners on
        // the next bind.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored, so any InputCallback becomes the handler. A null variable fails
        // instanceof and returns false, so setHandler(null) can only be called directly.
        if (variable instanceof InputCallback) {
            setHandler((InputCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the handler is read. A setHandler that lands during this
            // bind then schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Copied to a local so both lambdas capture the same handler. A later setHandler takes
        // effect only after the next rebind.
        InputCallback handler = mHandler;
        mboundView1.setOnClickListener(handler == null ? null : v -> handler.onCancel());
        confirmButton.setOnClickListener(handler == null ? null : v -> handler.onConfirm());
    }
}
