/*
 * Abstract base for the retention offer dialog. The generated subclass hands over fourteen views
 * through one constructor, which stores them as final fields, and it supplies setHandler for the
 * PaymentActions variable. getHandler returns mHandler as stored, so it is null until a subclass
 * assigns it. Arguments are matched by position, and most share the type TextView or View, so a
 * swapped order would still compile.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of dialog_retain (RetainDialog): the offer, its countdown and prices, the pay ways and buttons. */
public abstract class RetainDialogBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvM;
    public final TextView tvS;
    public final TextView tvMs;
    public final TextView tvPriceSpike;
    public final TextView tvUnit;
    public final TextView tvOriginalPrice;
    public final TextView tvStrikePrice;
    public final TextView tvRestorePrice;
    /**
     * From here on the fields are typed as plain View, including tvService, so only clicks and
     * visibility work on them without a cast.
     */
    public final View wechatPay;
    public final View aliPay;
    public final View btnPay;
    public final View btnClose;
    public final View tvService;

    /**
     * Protected so the subclass's setHandler can store the value that getHandler returns.
     */
    protected PaymentActions mHandler;

    public RetainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle,
                               TextView tvM, TextView tvS, TextView tvMs, TextView tvPriceSpike, TextView tvUnit,
                               TextView tvOriginalPrice, TextView tvStrikePrice, TextView tvRestorePrice,
                               View wechatPay, View aliPay, View btnPay, View btnClose, View tvService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvM = tvM;
        this.tvS = tvS;
        this.tvMs = tvMs;
        this.tvPriceSpike = tvPriceSpike;
        this.tvUnit = tvUnit;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvStrikePrice = tvStrikePrice;
        this.tvRestorePrice = tvRestorePrice;
        this.wechatPay = wechatPay;
        this.aliPay = aliPay;
        this.btnPay = btnPay;
        this.btnClose = btnClose;
        this.tvService = tvService;
    }

    public PaymentActions getHandler() {
        return mHandler;
    }

    public abstract void setHandler(PaymentActions handler);
}
