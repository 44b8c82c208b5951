/*
 * Abstract base for the image conversion result screen. It keeps the title bar, subtitle, album
 * path and continue button that the generated subclass passes in, plus the bound result title.
 * getResultTitle returns the stored title, while the abstract setResultTitle leaves storing it and
 * refreshing the views to the subclass.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.BackTitleBar;

/** Binding base of fragment_image_convert_result (ImageConvertResultFragment): title bar, result texts and the continue button. */
public abstract class ResultPageBinding2 extends ViewDataBinding {
    public final BackTitleBar titleBar;
    public final TextView resultSubtitle;
    public final TextView albumPath;
    public final TextView continueButton;
    /**
     * Stays null until something assigns it; getResultTitle reads only this field.
     */
    protected String mResultTitle;

    public ResultPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, BackTitleBar titleBar,
                              TextView resultSubtitle, TextView albumPath, TextView continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.resultSubtitle = resultSubtitle;
        this.albumPath = albumPath;
        this.continueButton = continueButton;
    }

    public String getResultTitle() {
        return mResultTitle;
    }

    public abstract void setResultTitle(String resultTitle);
}
