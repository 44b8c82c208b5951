/*
 * Non-cancelable, wrap-content-height dialog offering two choices. Both buttons log a click with
 * the same title and module, differing only in name, and both dismiss the dialog. Only the
 * identify button then calls onIdentify.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.DialogIdFreeBinding2
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.onClick

class IDFreeDialog : BaseBindingDialogFragment<DialogIdFreeBinding2>(R.layout.dialog_id_free) {

    var onIdentify: (() -> Unit)? = null

    override fun getHeightParam(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun isDialogCancelable(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.tvGiveUp.onClick {
            SensorsHelper.trackClick(
                title = "证件结果页",
                name = "放弃",
                module = "提取信息弹窗"
            )
            dismiss()
        }
        // Here the dialog dismisses before the click is logged, and onIdentify runs last; it is
        // skipped if no callback was assigned.
        dataBinding.btnIdentify.onClick {
            dismiss()
            SensorsHelper.trackClick(
                title = "证件结果页",
                name = "立即识别",
                module = "提取信息弹窗"
            )
            onIdentify?.invoke()
        }
    }
}
