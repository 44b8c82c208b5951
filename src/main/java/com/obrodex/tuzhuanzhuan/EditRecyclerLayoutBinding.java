/*
 * Binds a layout whose only bound value is a click listener, which is applied to btnCancel.
 * setClickListener and invalidateAll mark bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, and reapplies the listener when either
 * bit is set. The constructor assigns every field before its invalidateAll call schedules the
 * first pass.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class EditRecyclerLayoutBinding extends RecordSearchBinding
{

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 means the listener changed and bit 0x2 means a full invalidate. The start value of
     * -1 has every bit set, so the first pass binds everything.
     */
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap = new SparseIntArray();
        // Maps view ids to slots 2 to 4 of the five-slot bindings array. Slots 0 and 1 are not in
        // this map, and the constructor clears the tags on the two views taken from them.
        viewIdMap.put(R.id.view_0383, 2);
        viewIdMap.put(R.id.view_01b7, 3);
        viewIdMap.put(R.id.view_0488, 4);
    }


    public EditRecyclerLayoutBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(bindingComponent, root, 0,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private EditRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            Object[] bindings)
    {
        super(bindingComponent, root, localFieldCount,
                (TextView) bindings[1],
                (EditText) bindings[3],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[4]);

        this.btnCancel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, which drops a pending 0x1. Bit 0x2 alone still makes
            // executeBindings apply the listener, so no update is lost.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Snapshot and clear happen together under the lock. A setClickListener that runs
            // after this sets 0x1 again, so its listener is applied on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0)
        {


            this.btnCancel.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the listener can only be set through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
