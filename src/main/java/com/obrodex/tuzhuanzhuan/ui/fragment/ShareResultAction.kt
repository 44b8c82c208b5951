package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.requestWriteStoragePermission
import com.obrodex.tuzhuanzhuan.shareImageToQq
import com.obrodex.tuzhuanzhuan.shareImageToWeChat

internal class ShareResultAction(
    private val outer: OCRResultPreViewFragment
) : Function1<RCShareBean, Unit> {
    override fun invoke(bean: RCShareBean): Unit {
        // The presenter is reset for every share type, including ones that do nothing below.
        outer.presenter.reset()
        // Share types are told apart by their position in the type enum
        when (bean.type.ordinal) {
            // Renumbering the enum changes which branch runs.
            0 -> {
                SensorsHelper.trackClick(
                    page = "识别结果页",
                    element = "微信分享",
                    parameter1 = "识别结果导出面板"
                )
                outer.betterActivity.shareImageToWeChat(image = bean.path)
            }
            1 -> {
                SensorsHelper.trackClick(
                    page = "识别结果页",
                    element = "QQ分享",
                    parameter1 = "识别结果导出面板"
                )
                outer.betterActivity.shareImageToQq(image = bean.path)
            }
            2 -> {
                SensorsHelper.trackClick(
                    page = "识别结果页",
                    element = "更多",
                    parameter1 = "识别结果导出面板"
                )
                outer.betterActivity.requestWriteStoragePermission(content = bean.path)
            }
            // Ordinals 4, 5 and 8 share branch 2's storage request but skip its tracking.
            4 -> {
                outer.betterActivity.requestWriteStoragePermission(content = bean.path)
            }
            5 -> {
                outer.betterActivity.requestWriteStoragePermission(content = bean.path)
            }
            6 -> {
                // Opens the PDF preview with the file path, a lite copy of the result bean and the
                // page ids.
                Router.build("/app/pdfPreview")
                    .withString("paramOne", bean.path)
                    .withParcelable("paramTwo", outer.bean.asLite())
                    .withStringArrayList("listIds", outer.listIds)
                    .navigation(outer.betterActivity)
            }
            8 -> {
                outer.betterActivity.requestWriteStoragePermission(content = bean.path)
            }
            else -> {
            }
        }

        return Unit
    }
}
