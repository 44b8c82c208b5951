package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPdfImagePreViewFragment

/** The PDF preview's answers to the clear-watermark dialog: clear drops the text watermark, edit opens its settings. */
class ClearWaterMarkListener(private val fragment: RCPdfImagePreViewFragment) : ClearWaterMarkDialog.ClearWatermarkListener {
    override fun clear() = fragment.clearMask()

    override fun edit() = fragment.editMask()
}
