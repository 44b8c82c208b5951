/*
 * Abstract data-binding base for a layout that holds phone, code and password entry rows plus
 * image and size controls. The constructor stores the inflated views as final fields. The two
 * bound variables live in plain fields that concrete subclasses fill through the abstract setters
 * and the getters read back.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Bound click handler; it stays null until a subclass's setClickListener stores one, and
     * getClickListener returns it as is.
     */
    public View.OnClickListener mClickListener;
    /**
     * Bound phone text; it stays null until setPhone in a subclass assigns it.
     */
    public String mPhone;

    public final AppCompatTextView agreementText;
    public final AppCompatEditText codeEdit;
    public final RelativeLayout codeLayout;
    public final AppCompatImageView clearCodeButton;
    public final AppCompatImageView clearPhoneButton;
    public final AppCompatEditText phoneEdit;
    public final RelativeLayout phoneLayout;
    public final AppCompatTextView loginButton;
    public final AppCompatEditText passwordEdit;
    public final AppCompatImageView togglePasswordButton;
    public final RelativeLayout passwordLayout;
    public final ContainerLayout sendCodeButton;
    public final AppCompatTextView titleText;
    public final RelativeLayout rlCompress;
    public final RelativeLayout rlFormat;
    public final RelativeLayout rlResize;
    public final AppCompatEditText etWidth;
    public final AppCompatEditText etHeight;
    public final AppCompatImageView ivImage;
    public final AppCompatTextView tvSize;
    public final AppCompatImageView ivAdd;
    public final AppCompatImageView ivDelete;

    /**
     * Arguments are positional and their order differs from the field order, so a caller must
     * follow this parameter list. Swapping two views of the same type still compiles but binds the
     * wrong view to a field.
     */
    public LoginBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           AppCompatTextView titleText,
                           AppCompatEditText phoneEdit,
                           AppCompatEditText codeEdit,
                           AppCompatEditText passwordEdit,
                           AppCompatImageView clearPhoneButton,
                           AppCompatImageView clearCodeButton,
                           AppCompatImageView togglePasswordButton,
                           AppCompatImageView ivLogo,
                           RelativeLayout phoneLayout,
                           RelativeLayout codeLayout,
                           RelativeLayout passwordLayout,
                           ContainerLayout sendCodeButton,
                           AppCompatTextView loginButton,
                           AppCompatTextView tvWxLoginFake,
                           AppCompatTextView agreementText,
                           RelativeLayout rlCompress,
                           RelativeLayout rlFormat,
                           RelativeLayout rlResize,
                           AppCompatEditText etWidth,
                           AppCompatEditText etHeight,
                           AppCompatImageView ivImage,
                           AppCompatTextView tvSize,
                           AppCompatImageView ivAdd,
                           AppCompatImageView ivDelete) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.clearPhoneButton = clearPhoneButton;
        this.clearCodeButton = clearCodeButton;
        this.togglePasswordButton = togglePasswordButton;

        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.passwordLayout = passwordLayout;
        this.sendCodeButton = sendCodeButton;

        this.loginButton = loginButton;
        this.agreementText = agreementText;
        this.rlCompress = rlCompress;
        this.rlFormat = rlFormat;
        this.rlResize = rlResize;
        this.etWidth = etWidth;
        this.etHeight = etHeight;
        this.ivImage = ivImage;
        this.tvSize = tvSize;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
    }

    /**
     * Returns the last phone value a subclass assigned, or null if none was assigned yet.
     */
    public String getPhone() {
        return mPhone;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Concrete bindings decide how a new value is stored and applied to the views.
     */
    public abstract void setPhone(String phone);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
