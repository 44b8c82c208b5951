package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog

/** Row click of the PDF settings' page-size grid: the clicked size becomes the dialog's choice. */
class PdfSizeItemListener(
    private val dialog: PDFSettingsDialog,
    private val adapter: PDFSettingsDialog.PageSizeAdapter
) : (Any, Int, Int) -> Unit {
    override fun invoke(item: Any, position: Int, adapterPosition: Int) {
        dialog.size = item as RCPdfSize
        adapter.selectedIndex = position
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
