/*
 * Shows a fixed 150dp square loading dialog built from a layout, then closes it. show2 creates a
 * new dialog on each call and dismiss2 closes the latest one, so dismiss2 must follow a show2.
 */
package com.obrodex.tuzhuanzhuan

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.hd.rectificationlib.view.MyDialog
import com.obrodex.tuzhuanzhuan.util.DensityUtil

class LoadingDialogHelper {
    lateinit var dialog: Dialog
    fun show2(context: Context, canBack: Boolean = false) {
        dialog = MyDialog(context, R.style.LoadingDialog)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.view_loading_failed_layout, null)
        inflate.findViewById<TextView>(R.id.tx_empty)
        dialog.setContentView(inflate)
        // canBack false makes the dialog non-cancelable; true keeps Back working but ignores
        // touches outside.
        if (!canBack) {
            dialog.setCancelable(canBack)
        } else {
            dialog.setCanceledOnTouchOutside(false)
        }
        val layoutParams = dialog.window?.attributes!!
        layoutParams.width = DensityUtil.dp2px(150f)
        layoutParams.height = DensityUtil.dp2px(150f)
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    fun dismiss2() {
        dialog.dismiss()
    }
}
