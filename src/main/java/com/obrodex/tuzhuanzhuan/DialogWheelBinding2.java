package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType;
import com.zyyoona7.wheelview.WheelView;

/** Binding for layout/dialog_wheel.xml, in the shape the data binding compiler generates. */
public class DialogWheelBinding2 extends DialogWheelBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.wheel_view, 3);
    }
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogWheelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private DialogWheelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (WheelView<RCTranLangType>) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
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
