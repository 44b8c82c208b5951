package com.obrodex.tuzhuanzhuan

import android.view.View

/** Closes the folder menu. */
class CloseClickListener(private val dialog: OcrRecordDialog) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismissDialog()
}

/** Closes the folder menu and renames the folder. */
class ShareClickListener(private val dialog: OcrRecordDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissDialog()
        dialog.record?.let { dialog.homeClick.onRecordClicked(it, dialog.position) }
    }
}

/** Closes the folder menu and asks to delete the folder. */
class SaveClickListener(private val dialog: OcrRecordDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissDialog()
        dialog.record?.let { dialog.homeClick.onRecordEdited(it, dialog.position) }
    }
}
