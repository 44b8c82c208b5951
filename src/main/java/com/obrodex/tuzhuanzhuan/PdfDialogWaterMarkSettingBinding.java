package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/pdf_dialog_water_mark_setting.xml, in the shape the data binding compiler generates. */
public class PdfDialogWaterMarkSettingBinding extends ViewDataBinding {
    private final FrameLayout mboundView0;
    public final TextView textEdit;
    public final ImageView colorBlack;
    public final ImageView colorWhite;
    public final ImageView colorBlue;
    public final ImageView colorOrange;
    public final ImageView colorRed;
    public final SeekBar sizeSeekBar;
    public final SeekBar alphaSeekBar;
    public final TextView retryButton;
    public final TextView confirmButton;
    protected ActionCallback mCallback;
    private long mDirtyFlags = -1L;

    public PdfDialogWaterMarkSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private PdfDialogWaterMarkSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEdit = (TextView) bindings[1];
        this.colorBlack = (ImageView) bindings[2];
        this.colorWhite = (ImageView) bindings[3];
        this.colorBlue = (ImageView) bindings[4];
        this.colorOrange = (ImageView) bindings[5];
        this.colorRed = (ImageView) bindings[6];
        this.sizeSeekBar = (SeekBar) bindings[7];
        this.alphaSeekBar = (SeekBar) bindings[8];
        this.retryButton = (TextView) bindings[9];
        this.confirmButton = (TextView) bindings[10];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setCallback(ActionCallback callback) {
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActionCallback getCallback() {
        return mCallback;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCallback callback = mCallback;
        // android:onClick="@{() -> callback.onShow()}" and the like: the text opens the input, the five
        // colours pick a colour, retry goes back to the mask as it was, confirm keeps the edit
        if ((dirtyFlags & 0x3L) != 0 && callback != null) {
            textEdit.setOnClickListener(v -> callback.onShow());
            colorBlack.setOnClickListener(v -> callback.onSelect());
            colorWhite.setOnClickListener(v -> callback.onHide());
            colorBlue.setOnClickListener(v -> callback.onReset());
            colorOrange.setOnClickListener(v -> callback.onDismiss());
            colorRed.setOnClickListener(v -> callback.onCancel());
            retryButton.setOnClickListener(v -> callback.onRetry());
            confirmButton.setOnClickListener(v -> callback.confirm());
        }
    }
}
