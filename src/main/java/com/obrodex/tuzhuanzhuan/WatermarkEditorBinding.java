/*
 * Binds a watermark editing screen rooted at a LinearLayout. It passes an image view, a watermark
 * view, a sticker view and a ConstraintLayout, all found by id, to the superclass. There are no
 * variables: dirtyFlags only tracks a requested rebind, and executeBindings clears it.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.WatemarImageView;
import com.obrodex.tuzhuanzhuan.ui.view.WaterMarkView;
import com.obrodex.tuzhuanzhuan.ui.view.sticker.StickerView;

import org.pytorch.R;

public class WatermarkEditorBinding extends ActivityBinding {

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    /**
     * Maps four ids to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_06eb, 1);
        sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_055c, 2);
        // This id resolves through the imported org.pytorch R class; the other three entries name
        // the app's R class in full.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(com.obrodex.tuzhuanzhuan.R.id.view_03c2, 4);
    }

    public WatermarkEditorBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in total: 0 for the root and 1 to 4 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found once by mapBindings, indexed by binding position
    private WatermarkEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout; a view of another type at these ids throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (WatemarImageView) bindings[3]
                , (WaterMarkView) bindings[4]
                , (StickerView) bindings[2]
                , (ConstraintLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty so hasPendingBindings is true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there are no bound values to apply.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
