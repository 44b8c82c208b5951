/*
 * Data binding for a dialog layout with a root ConstraintLayout, left and right buttons, an image
 * and a title. The public constructor maps the view tree into five slots, with sViewsWithIds
 * placing the image at slot 3 and the title at slot 4. The casts in the private constructor take
 * the root from slot 0 and the buttons from slots 1 and 2. Construction clears the tags, registers
 * this binding on the root and calls invalidateAll, so the first executeBindings passes a null
 * click handler to bindClick for both buttons. The binding takes no variables and observes no
 * fields.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class DialogButtonsBinding extends BaseDialogBinding {

    /**
     * Maps a view id to its index in the bindings array; the indexes match the casts in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_left, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root under the dataBinding id so the library can find it from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 falls inside the 0x3 mask checked in executeBindings, so the next pass
            // rebinds the buttons.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock; an invalidateAll that arrives during
            // binding sets them again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindClick(this.btnLeft, null);
            BindingAdapters.bindClick(this.btnRight, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
