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

/** Abstract binding base of PageSettingBinding: the views its constructor takes and the variables its setters keep. */
public abstract class PageBaseBinding extends ViewDataBinding {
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
    public final LinearLayout slot4;
    @NonNull
    public final LinearLayout view0380;
    @NonNull
    public final LinearLayout slot3;
    @NonNull
    public final RelativeLayout view04b7;
    @NonNull
    public final RecyclerView view04e5;
    @NonNull
    public final Space view0548;
    @NonNull
    public final ScrollView view0567;
    @NonNull
    public final AppCompatTextView view0600;
    @NonNull
    public final TextView view0601;
    @NonNull
    public final AppCompatTextView view060c;
    @NonNull
    public final AppCompatTextView view0621;
    @NonNull
    public final TextView view063f;
    @NonNull
    public final AppCompatTextView view0653;
    @NonNull
    public final TextView view0665;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView slot1;
    @NonNull
    public final LinearLayout view0684;
    protected SettingHandler handler;

    public PageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exitButton, ConstraintLayout finishView, AppCompatImageView generateView, AppCompatImageView reportLayout, AppCompatImageView selectLayout, AppCompatImageView view0308, AppCompatImageView view0327, AppCompatImageButton slot2, LinearLayout slot4, LinearLayout view0380, LinearLayout slot3, RelativeLayout view04b7, RecyclerView view04e5, Space view0548, ScrollView view0567, AppCompatTextView view0600, TextView view0601, AppCompatTextView view060c, AppCompatTextView view0621, TextView view063f, AppCompatTextView view0653, TextView view0665, AppCompatTextView tvTitle, TextView slot1, LinearLayout view0684) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.finishView = finishView;
        this.generateView = generateView;
        this.reportLayout = reportLayout;
        this.selectLayout = selectLayout;
        this.view0308 = view0308;
        this.view0327 = view0327;
        this.slot2 = slot2;
        this.slot4 = slot4;
        this.view0380 = view0380;
        this.slot3 = slot3;
        this.view04b7 = view04b7;
        this.view04e5 = view04e5;
        this.view0548 = view0548;
        this.view0567 = view0567;
        this.view0600 = view0600;
        this.view0601 = view0601;
        this.view060c = view060c;
        this.view0621 = view0621;
        this.view063f = view063f;
        this.view0653 = view0653;
        this.view0665 = view0665;
        this.tvTitle = tvTitle;
        this.slot1 = slot1;
        this.view0684 = view0684;
    }

    public abstract void setHandler(SettingHandler value);
}
