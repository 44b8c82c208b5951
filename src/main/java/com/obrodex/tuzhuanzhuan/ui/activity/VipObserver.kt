/*
 * Opens the VIP page when the observed flag is true and the activity's current user is not VIP.
 * Before navigating, it records a cashier event with whatever entrance StringConstants.first held,
 * resets first to the start-page entrance and second to empty, and records a second event.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants

internal class VipObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(isLiveVipPageEnabled: Boolean) {
        // The !! throws if userLiveData holds no value yet.
        if (isLiveVipPageEnabled && !activity.userLiveData.value!!.isVip()) {
            if (!TextUtils.isEmpty(StringConstants.first)) {
                // 神策
                SensorsHelper.instance.trackCashier("启动页面收银台", StringConstants.first, StringConstants.third)
            }
            val entranceList = listOf("启动页收银台")
            StringConstants.first = entranceList.joinToString("-")
            StringConstants.second = ""
            if (!TextUtils.isEmpty(StringConstants.first)) {
                // 神策
                SensorsHelper.instance.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
            }
            Router.build("/app/vip").navigation(activity)
        }
    }
}
