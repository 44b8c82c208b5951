package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Asks before leaving with unsaved edits: the message, a cancel and a confirm button, all string ids. */
class ExitConfirmDialog(activity: Activity, message: Int, cancel: Int, confirm: Int) {
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    private val dialog: Dialog = AlertDialog.Builder(activity).setMessage(message)
        .setNegativeButton(cancel) { _: DialogInterface, _: Int -> onCancel() }
        .setPositiveButton(confirm) { _: DialogInterface, _: Int -> onConfirm() }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
