/*
 * Binds the password input dialog: five views found by id become public fields, namely the
 * password field, the delete icon, the message text and two buttons. The root LinearLayout is kept
 * privately. The constructor fills the fields from the mapped array, clears the root tag,
 * registers the binding and requests a bind. No variables exist, so executeBindings only resets
 * the dirty flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_input_password.xml, in the shape the data binding compiler generates. */
public class DialogInputPasswordBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow this order: et_password, iv_pwd_del, tv_msg, btn_left, btn_right.
        sViewsWithIds.put(R.id.et_password, 1);
        sViewsWithIds.put(R.id.iv_pwd_del, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
    }

    private final LinearLayout mboundView0;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final View ivPwdDel;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final View btnLeft;
    @NonNull
    public final View btnRight;
    private long mDirtyFlags = -1L;

    public DialogInputPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogInputPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.etPassword = (EditText) bindings[1];
        // The delete icon and both buttons are typed only as View, so callers cast for anything
        // beyond clicks and visibility.
        this.ivPwdDel = (View) bindings[2];
        this.tvMsg = (TextView) bindings[3];
        this.btnLeft = (View) bindings[4];
        this.btnRight = (View) bindings[5];
        // The root tag is cleared after the fields are assigned; the id-mapped views hold no
        // binding tag.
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
        // Always false, as there are no variables.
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
