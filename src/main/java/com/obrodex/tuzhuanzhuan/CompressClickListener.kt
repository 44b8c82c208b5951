package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfCompressDialog

/** The compress dialog's radios: the level (0, 1 or 2 in radio order, as the PDF writer reads it) goes to the callback, then the dialog closes. */
class CompressClickListener(private val dialog: PdfCompressDialog, private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = dialog.binding
        dialog.selectedIndex = when (v) {
            binding.firstRadio -> 0
            binding.secondRadio -> 1
            else -> 2
        }
        callback(dialog.selectedIndex)
        dialog.dismissDialog()
    }
}
