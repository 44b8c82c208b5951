/*
 * Keeps a single shared loading dialog, built fresh on every showLoading call and unable to be
 * cancelled by back press or outside taps.
 */
package com.obrodex.tuzhuanzhuan

import android.app.Dialog
import android.content.Context
import com.solnero.commonalitylibrary.R

/**
 * 全局唯一的Loading弹窗
 */
object LoadingDialogManager {

    lateinit var loadingDialog: Dialog

    /**
     * 加载中的弹窗
     */
    fun showLoading(context: Context) {
        // Dismisses the previous dialog while it still has a reference to it, because the field is
        // then replaced and that dialog could no longer be dismissed.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        loadingDialog = Dialog(context, R.style.loading_dialog)
        loadingDialog.setContentView(R.layout.dialog_loading_layout)
        loadingDialog.setCancelable(false)

        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }
}
