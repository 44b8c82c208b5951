package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.PdfImageItem
import com.obrodex.tuzhuanzhuan.SensorsHelper

class PdfImageVmOnBindData3(private val data: PdfImageItem) : Function0<Unit> {
    override fun invoke() {
        // Passes false, as PdfImageVmOnBindData5 does; the 移除角标 handler passes true.
        data.deleteWater(false)
        SensorsHelper.instance.trackClick("PDF预览", resultName = "关闭角标")
    }
}
