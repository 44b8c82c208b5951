/*
 * Looks up one ID card tile's four id-bearing views once and then stays inert: unlike the other
 * bindings here, it keeps no dirty flag and never calls invalidateAll, so no rebind pass is ever
 * scheduled for it.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_id_card.xml (one card type of IdCardHost), in the shape the data binding compiler generates. */
public class ItemIdCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    @NonNull
    public final View shadow;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final TextView tvTitle;

    public ItemIdCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, plus the shadow, icon, add mark and title at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemIdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shadow = (View) bindings[1];
        this.ivIcon = (ImageView) bindings[2];
        this.ivAdd = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // No invalidateAll follows, so the views show only what the layout and the owning code
        // set.
        setRootTag(root);
    }

    /**
     * Left empty, so invalidating this binding neither marks it nor schedules a rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here is ever marked dirty.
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
