/*
 * Same as PdfImageVmOnBindData3: passes false to deleteWater and logs the same click event.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.PdfImageVm
import com.obrodex.tuzhuanzhuan.SensorsHelper

class PdfImageVmOnBindData5(private val data: PdfImageVm) : Function0<Unit> {
    override fun invoke() {
        data.deleteWater(false)
        SensorsHelper.trackClick("PDF预览", name = "关闭角标")
    }
}
