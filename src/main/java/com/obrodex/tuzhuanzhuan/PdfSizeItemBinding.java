/*
 * Holds the four views of a page-size row, read from the array that the concrete binding passes.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of layout/item_pdf_size.xml that PDFSettingsDialog.PageSizeAdapter binds. */
public abstract class PdfSizeItemBinding extends ViewDataBinding {
    public final View itemLayout;
    public final TextView tvAuto;
    public final TextView tvTitle;
    public final TextView tvSize;

    protected PdfSizeItemBinding(Object bindingComponent, View root, int localFieldCount, Object[] b) {
        super(bindingComponent, root, localFieldCount);
        // Unlike PdfSettingsBinding, slot 0 is used here: it holds the row's layout, and the auto,
        // title and size texts follow in slots 1 to 3.
        this.itemLayout = (View) b[0];
        this.tvAuto = (TextView) b[1];
        this.tvTitle = (TextView) b[2];
        this.tvSize = (TextView) b[3];
    }
}
