/*
 * Keeps the phone login page's views as final fields, each stored unchanged by the constructor
 * from the views the concrete binding found. The page's click handler lives in the protected
 * mClick field. getClick reads it here, but setClick is abstract, so storing the handler and
 * wiring the views are left to the subclass.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of fragment_phone_login, the phone login page: phone number, picture code row (shown when the
 * server asks for it), SMS code with its send button, login button, WeChat login, agreement row.
 */
public abstract class RcPhoneLoginBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etPhone;
    public final TextView tvShowImage;
    public final View rlImgCodeLogin;
    public final EditText etImageCode;
    public final ImageView ivImageCode;
    public final EditText etSmsCode;
    public final TextView tvSendSms;
    public final TextView btnLogin;
    public final View llWechat;
    public final View oldLoginWx;
    public final View rlAgreement;
    public final CheckBox cbAgree;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacyPolicy;

    /** the page's click handler; the clickable views hand their clicks to it */
    protected View.OnClickListener mClick;

    /**
     * The parameters follow the field order. Several of them share a type, such as the EditTexts,
     * the TextViews and the plain Views, so an argument out of order compiles but binds the wrong
     * view.
     */
    public RcPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
                               EditText etPhone, TextView tvShowImage, View rlImgCodeLogin, EditText etImageCode,
                               ImageView ivImageCode, EditText etSmsCode, TextView tvSendSms, TextView btnLogin,
                               View llWechat, View oldLoginWx, View rlAgreement, CheckBox cbAgree,
                               TextView tvUserAgreement, TextView tvPrivacyPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etPhone = etPhone;
        this.tvShowImage = tvShowImage;
        this.rlImgCodeLogin = rlImgCodeLogin;
        this.etImageCode = etImageCode;
        this.ivImageCode = ivImageCode;
        this.etSmsCode = etSmsCode;
        this.tvSendSms = tvSendSms;
        this.btnLogin = btnLogin;
        this.llWechat = llWechat;
        this.oldLoginWx = oldLoginWx;
        this.rlAgreement = rlAgreement;
        this.cbAgree = cbAgree;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    /**
     * Returns mClick as it stands. Nothing in this class writes that field, so it is null until
     * the subclass's setClick does.
     */
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Abstract: the concrete binding decides how the listener is kept and handed to the clickable
     * views.
     */
    public abstract void setClick(View.OnClickListener click);
}
