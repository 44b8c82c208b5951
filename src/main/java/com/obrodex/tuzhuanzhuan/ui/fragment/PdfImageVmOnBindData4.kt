/*
 * Click handler that calls deleteWater(true) on the bound PdfImageVm, then logs the click under
 * its own name.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.PdfImageVm
import com.obrodex.tuzhuanzhuan.SensorsHelper

class PdfImageVmOnBindData4(private val data: PdfImageVm) : Function0<Unit> {
    override fun invoke() {
        data.deleteWater(true)
        SensorsHelper.trackClick("PDF预览", name = "移除角标")
    }
}
