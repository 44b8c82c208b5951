/*
 * Holds seven views as public non-null fields: btnClose, btnGet, view02eb, view037d and hourView,
 * minuteView and secondView, all set once by the constructor from views a subclass supplies.
 * Subclasses must pass them in exactly the constructor's parameter order. Several share a type, so
 * a swap would compile but wire the wrong view.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of ControlPanelBinding: the views its constructor takes. */
public abstract class DiscountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final AppCompatImageView btnGet;
    @NonNull
    public final AppCompatImageView view02eb;
    @NonNull
    public final LinearLayout view037d;
    @NonNull
    public final AppCompatTextView hourView;
    @NonNull
    public final AppCompatTextView minuteView;
    @NonNull
    public final AppCompatTextView secondView;

    public DiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnClose, AppCompatImageView btnGet, AppCompatImageView view02eb, LinearLayout view037d, AppCompatTextView hourView, AppCompatTextView minuteView, AppCompatTextView secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnGet = btnGet;
        this.view02eb = view02eb;
        this.view037d = view037d;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
    }
}
