/*
 * Stores the views of another cashier screen as final fields supplied by a subclass. The
 * constructor forwards the bookkeeping arguments to ViewDataBinding first, because Java runs super
 * before any field can be assigned.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_cashier_new_user (VipNewUserFragment): back, the two pay buttons and the countdown. */
public abstract class CashierNewUserBinding extends ViewDataBinding {
    public final View btnBack;
    public final View btnTopPay;
    public final View btnPay;
    /**
     * There are three countdown fields here, with no millisecond view, unlike
     * CashierBlueForeverBinding.
     */
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;

    public CashierNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnBack,
                                 View btnTopPay, View btnPay, TextView hourText, TextView minuteText,
                                 TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnTopPay = btnTopPay;
        this.btnPay = btnPay;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
    }
}
