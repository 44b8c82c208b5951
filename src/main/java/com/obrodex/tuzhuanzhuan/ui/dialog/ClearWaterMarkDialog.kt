/*
 * Shows watermark options whose layout calls back into this fragment through the binding listener
 * set in initView, so cancel, clear and edit arrive here as WaterMarkListener calls. Edit and a
 * confirmed clear each record a click, forward to the optional ClearWatermarkListener, then
 * dismiss. Clear first goes through a ConfirmDialog2, so one tap never removes the watermark.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.hd.trans.R
import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.DialogClearWaterMarkBinding
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.WaterMarkListener

class ClearWaterMarkDialog : AnimatedBindingFragment<DialogClearWaterMarkBinding>(
    R.layout.dialog_clear_water_mark
), WaterMarkListener {

    var listener: ClearWatermarkListener? = null

    override fun cancel() {
        dismiss()
    }

    override fun clear() {
        // With no attached activity the confirmation cannot be built, so the tap is ignored.
        val activity = activity ?: return
        val dialog = ConfirmDialog2(activity, com.obrodex.tuzhuanzhuan.R.string.delete_watermark_ask, R.string.cancel, com.obrodex.tuzhuanzhuan.R.string.dialog_ok)
        dialog.onCancel = {
            dialog.dismiss()
        }
        dialog.onConfirm = {
            dialog.dismiss()
            SensorsHelper.trackClick("证件结果页",
                name = "删除水印"
            )
            listener?.clear()
            dismiss()
        }
        dialog.show()

    }

    override fun edit() {
        SensorsHelper.trackClick("证件结果页",
            name = "修改水印"
        )
        listener?.edit()
        dismiss()
    }

    override fun initView() {
        binding.listener = this
    }

    override fun isCancelable() = false

    interface ClearWatermarkListener {
        fun clear()
        fun edit()
    }
}
