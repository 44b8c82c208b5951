/*
 * Concrete data binding for the watermark settings dialog layout: it finds the views once, keeps
 * dirty bits, and on rebind routes each clickable view to one method of
 * WaterMarkSettingDialog.ActionListener. setCallback stores the listener and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits and, if either is set,
 * refreshes the click bindings. Eight small Function0 adapters are created lazily, cached in
 * fields and re-aimed at the current listener on each rebind. No other binding variables or
 * observable fields are handled.
 */
package com.obrodex.tuzhuanzhuan;

import kotlin.jvm.functions.Function0;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.dialog.WaterMarkSettingDialog;

public class WaterMarkSettingBinding extends DialogBindingBase {

    /**
     * Maps three view ids to slots 10 to 12 of the array that mapBindings fills, so those views
     * are found by id; the remaining slots come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_TAG_MAP = new SparseIntArray();
    static {
        VIEW_ID_TAG_MAP.put(R.id.opacity_input, 10);
        VIEW_ID_TAG_MAP.put(R.id.size_input, 11);
        VIEW_ID_TAG_MAP.put(R.id.margin_input, 12);
    }

    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton undoButton;

    /**
     * Cached adapters reused across rebinds, each holding the listener it forwards to.
     */
    public CancelActionCallback cancelAction;
    public ConfirmActionCallback confirmAction;
    public ClearActionCallback clearAction;

    public DismissActionCallback dismissAction;
    public ApplyActionCallback applyAction;

    public SaveActionCallback saveAction;
    public ResetActionCallback resetAction;
    public ToggleActionCallback toggleAction;

    /**
     * mapBindings walks the view tree into a 13-slot array, indexed by binding tag number or
     * through VIEW_ID_TAG_MAP.
     */
    public WaterMarkSettingBinding(DataBindingComponent component, View view) {
        this(
            component,
            view,
            ViewDataBinding.mapBindings(component, view, 13, null, VIEW_ID_TAG_MAP)
        );
    }

    private WaterMarkSettingBinding(DataBindingComponent component, View view, Object[] binds) {
        // Slot order matters: each binds entry is cast to the type the base constructor expects at
        // that position, so a layout change that moves a view to another slot throws
        // ClassCastException here.
        super(component, view, 0
            , (AppCompatSeekBar) binds[12]
            , (AppCompatImageView) binds[5]
            , (AppCompatImageView) binds[7]
            , (AppCompatImageView) binds[4]
            , (AppCompatImageView) binds[8]
            , (AppCompatImageView) binds[9]
            , (AppCompatImageView) binds[6]
            , (RelativeLayout) binds[10]
            , (AppCompatSeekBar) binds[11]
            , (AppCompatTextView) binds[3]
        );

        // mapBindings has already used these views' tags to find them, so the tags are reset to
        // null here.
        sizeInput.setTag(null);
        opacityInput.setTag(null);
        marginInput.setTag(null);
        leftIcon.setTag(null);
        centerIcon.setTag(null);
        rightIcon.setTag(null);

        this.rootLayout = (RelativeLayout) binds[0];
        rootLayout.setTag(null);
        this.closeButton = (AppCompatImageButton) binds[1];
        closeButton.setTag(null);
        this.undoButton = (AppCompatImageButton) binds[2];
        undoButton.setTag(null);
        toggle.setTag(null);

        // Registers this binding on the root view under the library's dataBinding id so the
        // binding can be looked up from the view; invalidateAll then schedules the first rebind.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits instead of ORing them, so a pending 0x1 is folded into the full
            // rebind that 0x2 triggers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(WaterMarkSettingDialog.ActionListener callback) {
        // The listener is stored before the dirty bit is set, so a rebind that snapshots the bits
        // afterwards reads the new listener.
        this.actionListener = callback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are told that property id 1 changed, then a rebind is scheduled.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the monitor, so a setCallback that arrives during
        // binding sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is read once, and every adapter and bindClick in this pass uses that value.
        WaterMarkSettingDialog.ActionListener callback = this.actionListener;
        ClearActionCallback callbackToggle = null;
        ConfirmActionCallback callbackSave = null;
        CancelActionCallback callbackOpacity = null;

        ApplyActionCallback callbackDismiss = null;
        DismissActionCallback callbackMargin = null;

        ResetActionCallback callbackUndo = null;
        SaveActionCallback callbackClose = null;
        ToggleActionCallback callbackSize = null;

        // After invalidateAll the bits are 0x2, and a setCallback before binding makes them 0x3;
        // either way the mask matches. With a null listener the adapters are left untouched and
        // null is handed to bindClick below.
        if ((dirtyFlags & 0x3L) != 0 && callback != null) {
            // callbacks are created once and then re-pointed at the current listener
            callbackSave = this.confirmAction;
            if (callbackSave == null) {
                callbackSave = new ConfirmActionCallback();
                this.confirmAction = callbackSave;
            }
            callbackSave.dialog = callback;
            callbackToggle = this.clearAction;
            if (callbackToggle == null) {
                callbackToggle = new ClearActionCallback();
                this.clearAction = callbackToggle;
            }
            callbackToggle.dialog = callback;
            callbackSize = this.toggleAction;
            if (callbackSize == null) {
                callbackSize = new ToggleActionCallback();
                this.toggleAction = callbackSize;
            }
            callbackSize.dialog = callback;
            callbackOpacity = this.cancelAction;
            if (callbackOpacity == null) {
                callbackOpacity = new CancelActionCallback();
                this.cancelAction = callbackOpacity;
            }
            callbackOpacity.dialog = callback;
            callbackDismiss = this.applyAction;
            if (callbackDismiss == null) {
                callbackDismiss = new ApplyActionCallback();
                this.applyAction = callbackDismiss;
            }
            callbackDismiss.dialog = callback;
            callbackMargin = this.dismissAction;
            if (callbackMargin == null) {
                callbackMargin = new DismissActionCallback();
                this.dismissAction = callbackMargin;
            }
            callbackMargin.dialog = callback;
            callbackUndo = this.resetAction;
            if (callbackUndo == null) {
                callbackUndo = new ResetActionCallback();
                this.resetAction = callbackUndo;
            }
            callbackUndo.dialog = callback;
            callbackClose = this.saveAction;
            if (callbackClose == null) {
                callbackClose = new SaveActionCallback();
                this.saveAction = callbackClose;
            }
            callbackClose.dialog = callback;
        }
        // Wiring: blackImage to onBlackSelected, blueImage to onBlueSelected, marginInput and
        // toggle to onEditContent, leftIcon to onOrangeSelected, centerIcon to onRedSelected,
        // rightIcon to onWhiteSelected, closeButton to onCancel, undoButton to confirm. The local
        // variable names do not follow this mapping.
        if ((dirtyFlags & 0x3L) != 0) {
            // All nine views are rebound on every pass that sees bit 0x1 or 0x2; marginInput and
            // toggle share the same adapter instance.
            BindingAdapters.bindClick(this.blackImage, callbackSize);
            BindingAdapters.bindClick(this.blueImage, callbackUndo);
            BindingAdapters.bindClick(this.marginInput, callbackClose);

            BindingAdapters.bindClick(this.leftIcon, callbackMargin);
            BindingAdapters.bindClick(this.centerIcon, callbackToggle);
            BindingAdapters.bindClick(this.rightIcon, callbackDismiss);

            BindingAdapters.bindClick(this.closeButton, callbackOpacity);
            BindingAdapters.bindClick(this.undoButton, callbackSave);
            BindingAdapters.bindClick(this.toggle, callbackClose);
        }
    }

    /**
     * Each adapter forwards invoke() to one listener method and returns null, since the Function0
     * result is not used here; executeBindings sets dialog to a non-null listener before an
     * adapter is bound.
     */
    public static class SaveActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onEditContent();
            return null;
        }
    }

    public static class ResetActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onBlueSelected();
            return null;
        }
    }

    public static class DismissActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onOrangeSelected();
            return null;
        }
    }

    public static class ApplyActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onWhiteSelected();
            return null;
        }
    }

    public static class CancelActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onCancel();
            return null;
        }
    }

    public static class ToggleActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onBlackSelected();
            return null;
        }
    }

    public static class ClearActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.onRedSelected();
            return null;
        }
    }

    public static class ConfirmActionCallback implements Function0 {
        public WaterMarkSettingDialog.ActionListener dialog;
        @Override
        public Object invoke() {
            dialog.confirm();
            return null;
        }
    }

    /**
     * No variable ids are accepted, so generic setVariable calls report false; the listener can be
     * supplied only through setCallback.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
