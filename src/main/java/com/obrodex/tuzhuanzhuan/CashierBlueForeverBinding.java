/*
 * Holds the views of a cashier screen for a subclass to supply. The constructor passes the
 * bookkeeping arguments on to ViewDataBinding and then stores each view in a final field. Callers
 * read these fields directly, and nothing here sets listeners or text.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_cashier_blue_forever (VipBlueForeverFragment): back, pay ways, pay button, discount countdown. */
public abstract class CashierBlueForeverBinding extends ViewDataBinding {
    public final View btnBack;
    public final View wechatPay;
    public final View aliPay;
    public final View btnPay;
    /**
     * The countdown is spread over four separate text views (hour, minute, second, millis), so a
     * timer has to write each one on its own.
     */
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;
    public final TextView tvMillis;

    public CashierBlueForeverBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnBack,
                                     View wechatPay, View aliPay, View btnPay, TextView tvHour, TextView tvMinute,
                                     TextView tvSecond, TextView tvMillis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.wechatPay = wechatPay;
        this.aliPay = aliPay;
        this.btnPay = btnPay;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvMillis = tvMillis;
    }
}
