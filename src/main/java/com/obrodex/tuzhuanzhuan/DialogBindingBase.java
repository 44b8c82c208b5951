/*
 * Declares the views the watermark settings dialog reaches through its binding. These are the
 * margin and size seek bars, the icons named center, left and right, a toggle, the black and blue
 * images, the opacity container and the text field. A subclass passes all of them through the
 * constructor. The subclass also implements setCallback, which keeps the dialog's ActionListener
 * in actionListener.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.obrodex.tuzhuanzhuan.ui.dialog.WaterMarkSettingDialog;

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
    public final AppCompatImageView blackImage;
    @NonNull
    public final AppCompatImageView blueImage;
    /**
     * opacityInput is a RelativeLayout, unlike the margin and size inputs, which are seek bars, so
     * it is reached as a container.
     */
    @NonNull
    public final RelativeLayout opacityInput;
    @NonNull
    public final AppCompatSeekBar sizeInput;
    @NonNull
    public final AppCompatTextView textEdit;
    /**
     * Protected so the subclass can store the value passed to setCallback. The base class never
     * assigns it, so it stays null until that call.
     */
    protected WaterMarkSettingDialog.ActionListener actionListener;

    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar marginInput, AppCompatImageView centerIcon, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView toggle, AppCompatImageView blackImage, AppCompatImageView blueImage, RelativeLayout opacityInput, AppCompatSeekBar sizeInput, AppCompatTextView textEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marginInput = marginInput;
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toggle = toggle;
        this.blackImage = blackImage;
        this.blueImage = blueImage;
        this.opacityInput = opacityInput;
        this.sizeInput = sizeInput;
        this.textEdit = textEdit;
    }

    /**
     * Implemented by the subclass, which keeps the value in actionListener.
     */
    public abstract void setCallback(WaterMarkSettingDialog.ActionListener value);
}
