/*
 * Handles the tap on the correction button on the recognition result page. It always records a
 * click event first. A VIP user's tap asks the fragment's view model to correct the bean given at
 * construction. Any other user's tap resets the VIP tracking fields and routes to the VIP page.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

internal class ErrorCorrectionClickAction(
    private val outer: OCRResultPreViewFragment,
    private val bean: RCOcrResultBean
) : Function0<Unit> {
    override fun invoke(): Unit {
        SensorsHelper.trackClick(
            title = "识别结果页",
            name = "立即修正",
            module = "纠错"
        )

        // Only the VIP flag in the stored user info picks the branch; this action never looks at
        // the bean's contents.
        if (AppPreferences.userInfo.isVip()) {
            outer.ocrViewModel.errorCorrection(bean)
        } else {
            val activity = outer.betterActivity
            // Clear the pay page entrance before opening the VIP page
            VipTrackInfo.entrance = ""
            VipTrackInfo.position = ""
            if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.source)
            }
            // The activity taken from the fragment above serves as the navigation context.
            Router.build("/app/vip").navigation(activity)
        }

        return Unit
    }
}
