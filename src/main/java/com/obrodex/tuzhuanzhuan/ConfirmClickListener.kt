package com.obrodex.tuzhuanzhuan

import android.view.View

/** The permission dialog's confirm button: closes the dialog and goes on to the system request. */
class ConfirmClickListener(private val dialog: PermissionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissDialog()
        dialog.onConfirm()
    }
}
