package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.ui.dialog.ClearWaterMarkDialog
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment

/**
 * The clear-watermark dialog's answers for the image watermark editor: clear drops the text watermark from the
 * record's config and the pages; edit opens the text-watermark settings on the current one.
 */
class ClearWatermarkListener(val fragment: AddWatermarkImagePreViewFragment) : ClearWaterMarkDialog.ClearWatermarkListener {
    override fun clear() {
        fragment.record.pdfConfig.mask = null
        fragment.hasMask.value = false
        fragment.pdfImageVm.updateConfig(fragment.record.pdfConfig)
    }

    override fun edit() {
        fragment.pdfWaterMaskDialog.setMask(fragment.record.pdfConfig.mask)
    }
}
