package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Abstract binding base of WaterMarkSettingBinding: the views its constructor takes and the variables its setters keep. */
public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar marginInput;
    @NonNull
    public final AppCompatImageView centerIcon;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView toggle;
    @NonNull
    public final AppCompatImageView slot9;
    @NonNull
    public final AppCompatImageView slot6;
    @NonNull
    public final RelativeLayout opacityInput;
    @NonNull
    public final AppCompatSeekBar sizeInput;
    @NonNull
    public final AppCompatTextView slot3;
    protected WaterMarkSettingDialog.ActionListener actionListener;

    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar marginInput, AppCompatImageView centerIcon, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView toggle, AppCompatImageView slot9, AppCompatImageView slot6, RelativeLayout opacityInput, AppCompatSeekBar sizeInput, AppCompatTextView slot3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marginInput = marginInput;
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toggle = toggle;
        this.slot9 = slot9;
        this.slot6 = slot6;
        this.opacityInput = opacityInput;
        this.sizeInput = sizeInput;
        this.slot3 = slot3;
    }

    public abstract void setCallback(WaterMarkSettingDialog.ActionListener value);
}
