/*
 * Abstract data-binding base for a cashier page layout: it keeps the layout's views as final
 * fields plus one SettingHandler variable. A concrete subclass finds the views, passes them into
 * the constructor in the declared order, and implements setHandler; getHandler reads back whatever
 * that setter stored.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding base of PageSettingBinding (fragment_cashier, CashierFragment): the views its constructor takes and the variables its setters keep. */
public abstract class PageBaseBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so it refers to the same view for
     * the binding's lifetime; the declared types are exact, for example tvAli and tvWechat are
     * LinearLayouts and tvPay is an AppCompatTextView.
     */
    @NonNull
    public final TextView exitButton;
    @NonNull
    public final ConstraintLayout finishView;
    @NonNull
    public final AppCompatImageView generateView;
    @NonNull
    public final AppCompatImageView reportLayout;
    @NonNull
    public final AppCompatImageView selectLayout;
    @NonNull
    public final AppCompatImageView view0308;
    @NonNull
    public final AppCompatImageView view0327;
    @NonNull
    public final AppCompatImageButton slot2;
    @NonNull
    public final LinearLayout tvAli;
    @NonNull
    public final LinearLayout llCountDown;
    @NonNull
    public final LinearLayout tvWechat;
    @NonNull
    public final RelativeLayout rlPay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Space view0548;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvPay;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final AppCompatTextView tvDiscount;
    @NonNull
    public final AppCompatTextView tvDiscountAmount;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final AppCompatTextView tvMinute;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView slot1;
    @NonNull
    public final LinearLayout headerView;
    /**
     * Null until setHandler stores a value; protected so the subclass's setter can write it.
     */
    protected SettingHandler handler;

    /**
     * The parameter order is the contract with the subclass: several neighbours share a type, so
     * swapping, for example, tvHour and tvSecond (both TextView) compiles yet stores each view
     * under the other's name.
     */
    public PageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exitButton, ConstraintLayout finishView, AppCompatImageView generateView, AppCompatImageView reportLayout, AppCompatImageView selectLayout, AppCompatImageView view0308, AppCompatImageView view0327, AppCompatImageButton slot2, LinearLayout tvAli, LinearLayout llCountDown, LinearLayout tvWechat, RelativeLayout rlPay, RecyclerView recyclerView, Space view0548, ScrollView scrollView, AppCompatTextView tvPay, TextView tvConfirm, AppCompatTextView tvDiscount, AppCompatTextView tvDiscountAmount, TextView tvHour, AppCompatTextView tvMinute, TextView tvSecond, AppCompatTextView tvTitle, TextView slot1, LinearLayout headerView) {
        // Passes the binding component, root view and the number of locally observed fields on to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.finishView = finishView;
        this.generateView = generateView;
        this.reportLayout = reportLayout;
        this.selectLayout = selectLayout;
        this.view0308 = view0308;
        this.view0327 = view0327;
        this.slot2 = slot2;
        this.tvAli = tvAli;
        this.llCountDown = llCountDown;
        this.tvWechat = tvWechat;
        this.rlPay = rlPay;
        this.recyclerView = recyclerView;
        this.view0548 = view0548;
        this.scrollView = scrollView;
        this.tvPay = tvPay;
        this.tvConfirm = tvConfirm;
        this.tvDiscount = tvDiscount;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
        this.slot1 = slot1;
        this.headerView = headerView;
    }

    /**
     * Returns the last handler stored, or null before any.
     */
    public SettingHandler getHandler() {
        return handler;
    }

    /**
     * Implemented by the subclass, which decides how the new handler reaches the views.
     */
    public abstract void setHandler(SettingHandler value);
}
