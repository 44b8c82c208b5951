/*
 * Acts on the share target chosen in the export panel of the result page. First it hides the
 * loading indicator, then it branches on the share type's ordinal. Ordinals 0 and 1 record a click
 * and send the image at bean.path to WeChat or QQ. Ordinal 2 records a click and then requests
 * write-storage permission with that path. Ordinal 6 opens the PDF preview page with the path, the
 * fragment bean's asLite result and the fragment's list ids.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper.requestWriteStoragePermission

internal class ShareResultAction(
    private val outer: OCRResultPreViewFragment
) : Function1<RCShareBean, Unit> {
    override fun invoke(bean: RCShareBean): Unit {
        // Loading is hidden for every share type, including ones that do nothing below.
        outer.ocrViewModel.hideLoading()
        // Share types are told apart by their position in the type enum
        when (bean.type.ordinal) {
            // Reordering or inserting entries in the type enum shifts these numbers and silently
            // changes which branch runs.
            0 -> {
                SensorsHelper.trackClick(
                    title = "识别结果页",
                    name = "微信分享",
                    module = "识别结果导出面板"
                )
                AppUtils.shareImageToWeChat(outer.betterActivity, bean.path)
            }
            1 -> {
                SensorsHelper.trackClick(
                    title = "识别结果页",
                    name = "QQ分享",
                    module = "识别结果导出面板"
                )
                AppUtils.shareImageToQq(outer.betterActivity, bean.path)
            }
            2 -> {
                SensorsHelper.trackClick(
                    title = "识别结果页",
                    name = "更多",
                    module = "识别结果导出面板"
                )
                requestWriteStoragePermission(outer.betterActivity, bean.path)
            }
            // Ordinals 4, 5 and 8 take the same permission path as 2 but record no click event.
            4 -> {
                requestWriteStoragePermission(outer.betterActivity, bean.path)
            }
            5 -> {
                requestWriteStoragePermission(outer.betterActivity, bean.path)
            }
            6 -> {
                Router.build("/app/pdfPreview")
                    .withString("paramOne", bean.path)
                    .withParcelable("paramTwo", outer.bean.asLite())
                    .withStringArrayList("listIds", outer.listIds)
                    .navigation(outer.betterActivity)
            }
            8 -> {
                requestWriteStoragePermission(outer.betterActivity, bean.path)
            }
            else -> {
            }
        }

        return Unit
    }
}
