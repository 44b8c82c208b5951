/*
 * Binds the phone-login layout: mapBindings fills a sixteen-slot array, slots 1 to 15 go in order
 * to the base class's constructor, and slot 0 is the root frame. Click handling does not go
 * through rebinding, because setClick wires the listener at once. invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_phone_login.xml, in the shape the data binding compiler generates. */
public class FragmentPhoneLoginBinding extends RcPhoneLoginBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_show_image, 3);
        sViewsWithIds.put(R.id.rl_img_code_login, 4);
        sViewsWithIds.put(R.id.et_image_code, 5);
        sViewsWithIds.put(R.id.iv_image_code, 6);
        sViewsWithIds.put(R.id.et_sms_code, 7);
        sViewsWithIds.put(R.id.tv_send_sms, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.ll_wechat, 10);
        sViewsWithIds.put(R.id.old_login_wx, 11);
        sViewsWithIds.put(R.id.rl_agreement, 12);
        sViewsWithIds.put(R.id.cb_agree, 13);
        sViewsWithIds.put(R.id.tv_user_agreement, 14);
        sViewsWithIds.put(R.id.tv_privacy_policy, 15);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentPhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, the root plus the fifteen ids mapped above; adding an id to the
        // table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentPhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[2], (TextView) bindings[3],
                (View) bindings[4], (EditText) bindings[5], (ImageView) bindings[6], (EditText) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10], (View) bindings[11],
                (View) bindings[12], (CheckBox) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClick(View.OnClickListener click) {
        // mClick lives on the base class so it can be read back; the views themselves get the
        // listener in the loop below.
        this.mClick = click;
        // Only these eight views receive the listener. The text fields, the checkbox and the other
        // containers are left as they are, so one listener must tell the eight views apart, for
        // example by id.
        for (View v : new View[]{ivBack, ivImageCode, tvSendSms, btnLogin, llWechat, rlAgreement, tvUserAgreement,
                tvPrivacyPolicy}) {
            // Passing null removes any earlier listener from all eight views.
            v.setOnClickListener(click);
        }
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
        // The layout declares no variables, so every id is rejected with false.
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
