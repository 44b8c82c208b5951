package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of dialog_clear_water_mark (ClearWaterMarkDialog; impl DialogClearWaterMarkBinding): the cancel,
 * clear and edit buttons, which call the listener.
 */
public abstract class ClearWaterMarkBinding extends ViewDataBinding {
    public final View btnCancel;
    public final View btnClear;
    public final View btnEdit;

    public WaterMarkListener listener;

    public ClearWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnCancel,
            View btnClear, View btnEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClear = btnClear;
        this.btnEdit = btnEdit;
    }

    public abstract void setListener(WaterMarkListener listener);
}
