/*
 * Holds the settings dialog's views, taken from an array that the concrete binding fills. They are
 * the close, confirm and VIP views, a radio group with three buttons, the page-size list and the
 * password text.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/dialog_pdf_settings.xml that PDFSettingsDialog reads. */
public abstract class PdfSettingsBinding extends ViewDataBinding {
    public final View ivClose;
    public final View ivConfirm;
    public final View ivVip;
    public final RadioGroup radioGroup;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RecyclerView rvPageSize;
    public final TextView tvSetOrClearPassword;

    /**
     * Slot 0 of b is not read here. The nine views come from slots 1 to 9, so the array passed in
     * must keep that order.
     */
    protected PdfSettingsBinding(Object bindingComponent, View root, int localFieldCount, Object[] b) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = (View) b[1];
        this.ivConfirm = (View) b[2];
        this.ivVip = (View) b[3];
        this.radioGroup = (RadioGroup) b[4];
        this.firstRadio = (RadioButton) b[5];
        this.secondRadio = (RadioButton) b[6];
        this.thirdRadio = (RadioButton) b[7];
        this.rvPageSize = (RecyclerView) b[8];
        this.tvSetOrClearPassword = (TextView) b[9];
    }
}
