/*
 * Holds one picked image's tile on the convert screen and looks up its eight id-bearing views
 * once, at construction; there are no variables, so the dirty flag only tracks whether a rebind
 * pass is still pending after invalidateAll.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_convert_image.xml (a picked image of the convert screen), in the shape the data binding compiler generates. */
public class ItemConvertImageBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor reads
     * those slots into the public fields, so an id added here needs a matching field and a larger
     * slot count.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.tv_origin_length, 5);
        sViewsWithIds.put(R.id.tv_origin_size, 6);
        sViewsWithIds.put(R.id.tv_modify_size, 7);
        sViewsWithIds.put(R.id.iv_add, 8);
    }
    public final FrameLayout flContent;
    public final ImageView ivImage;
    public final ImageView ivDelete;
    public final LinearLayout llInfo;
    public final TextView tvOriginLength;
    public final TextView tvOriginSize;
    public final TextView tvModifySize;
    public final ImageView ivAdd;
    private long mDirtyFlags = -1L;

    public ItemConvertImageBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the root at slot 0 plus the eight ids at slots 1 to 8, that is, the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemConvertImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        flContent = (FrameLayout) bindings[1];
        ivImage = (ImageView) bindings[2];
        ivDelete = (ImageView) bindings[3];
        llInfo = (LinearLayout) bindings[4];
        tvOriginLength = (TextView) bindings[5];
        tvOriginSize = (TextView) bindings[6];
        tvModifySize = (TextView) bindings[7];
        ivAdd = (ImageView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later lookup on the root view finds it.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which later runs executeBindings and
        // resets the flag.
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
