/*
 * Click handler that calls deleteWater(false) on the bound PdfImageVm, then logs the click through
 * SensorsHelper.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.PdfImageVm
import com.obrodex.tuzhuanzhuan.SensorsHelper

class PdfImageVmOnBindData3(private val data: PdfImageVm) : Function0<Unit> {
    override fun invoke() {
        data.deleteWater(false)
        SensorsHelper.trackClick("PDF预览", name = "关闭角标")
    }
}
