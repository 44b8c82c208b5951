package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.tuzhuanzhuan.ui.dialog.PdfCompressDialog

/** The compress dialog's radios: the level (1, 2 or 3 in radio order) goes to the callback, then the dialog closes. */
class CompressClickListener(private val dialog: PdfCompressDialog, private val callback: (Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = dialog.binding
        dialog.selectedIndex = when (v) {
            binding.firstRadio -> 1
            binding.secondRadio -> 2
            else -> 3
        }
        callback(dialog.selectedIndex)
        dialog.dismissDialog()
    }
}
