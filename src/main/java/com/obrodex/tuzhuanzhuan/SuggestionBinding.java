/*
 * Data binding for a suggestion item layout that holds nine mapped views and passes them to the
 * base binding by index. It declares no variables, so setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty flags.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class SuggestionBinding extends BaseViewDataBinding {
    /**
     * Gives eight view ids the slots 1 to 8 in the array from mapBindings. The private constructor
     * reads those same slots back with fixed casts, so moving an id means changing its cast too.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.item, 1);
        viewIndexes.put(R.id.tv_title, 2);
        viewIndexes.put(R.id.item_model, 3);
        viewIndexes.put(R.id.item_line, 4);
        viewIndexes.put(R.id.item_right_parent, 5);
        viewIndexes.put(R.id.item_last, 6);
        viewIndexes.put(R.id.itemNum, 7);
        viewIndexes.put(R.id.itemSnum, 8);
    }

    public long dirtyFlags;

    public SuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 covers slot 0 plus the eight ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    // Views are mapped once and handed to the super constructor by index
    private SuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (TextView) bindings[5]);
        // Starts with every bit set. The invalidateAll call below narrows this to the single bit
        // 0x1 and requests a rebind.
        dirtyFlags = -1;
        rootView.setTag(null);
        // Stores this binding in the root view's tag, so the binding can be found again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as 0x1 after invalidateAll, counts as pending until
            // executeBindings resets it to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no binding variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
