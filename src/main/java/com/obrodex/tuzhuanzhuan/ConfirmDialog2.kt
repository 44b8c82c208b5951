/*
 * Builds an AlertDialog from string resource ids, with a title that is skipped when its id is 0.
 * onConfirm and onCancel are read only at click time, so callers can assign them after
 * construction.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A message with a cancel and a confirm button; each click closes the dialog and runs its action.
 */
class ConfirmDialog2(
    context: Context,
    msg: Int,
    cancel: Int = R.string.cancel,
    confirm: Int = R.string.confirm,
    confirmColor: Int = android.graphics.Color.WHITE,
    title: Int = 0,
) : AlertDialog(context) {
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    init {
        if (title != 0) setTitle(title)
        setMessage(context.getString(msg))
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(cancel)) { _, _ -> onCancel() }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(confirm)) { _, _ -> onConfirm() }
        // The positive button is only available once the dialog is shown, so its text and
        // background colours are set in the show listener.
        setOnShowListener {
            getButton(DialogInterface.BUTTON_POSITIVE).run {
                setTextColor(confirmColor)
                setBackgroundColor(context.getColor(R.color.colorPrimary))
            }
        }
    }
}
