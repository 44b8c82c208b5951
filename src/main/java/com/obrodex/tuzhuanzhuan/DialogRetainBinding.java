/*
 * Binds layout dialog_retain and connects its clickable views to a PaymentActions handler.
 * mapBindings fills a fifteen-slot array, with the root LinearLayout at 0 and fourteen id-mapped
 * views at 1 to 14, which go to the base constructor in slot order. Setting the handler, directly
 * or through setVariable, marks bit 0x1 and requests a rebind. executeBindings then replaces the
 * click listeners on btnPay, btnClose, wechatPay, aliPay and tvService, and each listener forwards
 * to one handler method.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/dialog_retain.xml, in the shape the data binding compiler generates: the buttons call the handler. */
public class DialogRetainBinding extends RetainDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_m, 2);
        sViewsWithIds.put(R.id.tv_s, 3);
        sViewsWithIds.put(R.id.tv_ms, 4);
        sViewsWithIds.put(R.id.tv_price_spike, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.tv_original_price, 7);
        sViewsWithIds.put(R.id.tv_strike_price, 8);
        sViewsWithIds.put(R.id.tv_restore_price, 9);
        sViewsWithIds.put(R.id.wechat_pay, 10);
        sViewsWithIds.put(R.id.ali_pay, 11);
        sViewsWithIds.put(R.id.btn_pay, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.tv_service, 14);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogRetainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private DialogRetainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10], (View) bindings[11],
                (View) bindings[12], (View) bindings[13], (View) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the whole binding invalid, apart from the handler's bit 0x1;
            // executeBindings reads neither bit and rewires every listener on each pass.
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
    public void setHandler(PaymentActions handler) {
        // The field is set before the flag and the rebind request, so the scheduled pass reads the
        // new handler.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any PaymentActions is taken whatever the variableId: setVariable(anyId, handler) ends in
        // setHandler, bit 0x1 and a rebind. Any other object, null included, returns false and is
        // ignored.
        if (variable instanceof PaymentActions) {
            setHandler((PaymentActions) variable);
            return true;
        }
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
        // The local copy lets each lambda keep this pass's handler; a null handler removes all
        // five listeners instead of leaving stale ones.
        PaymentActions handler = mHandler;
        btnPay.setOnClickListener(handler == null ? null : v -> handler.confirmPay());
        btnClose.setOnClickListener(handler == null ? null : v -> handler.close());
        wechatPay.setOnClickListener(handler == null ? null : v -> handler.payWechat());
        aliPay.setOnClickListener(handler == null ? null : v -> handler.payAli());
        tvService.setOnClickListener(handler == null ? null : v -> handler.contactService());
    }
}
