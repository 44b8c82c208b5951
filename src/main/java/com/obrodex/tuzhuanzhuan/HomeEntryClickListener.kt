/*
 * Handles a tap on a home screen entry. It reaches the home fragment through the host's callback
 * and sends VIP users to the tutorial route. Other users are routed by position: either to the
 * tutorial, or first the shared StringConstants entrance fields are set and a cashier event is
 * logged before the vip route opens. Sensors auto-tracking records the click after this block,
 * also when hostCallback is null.
 */
package com.obrodex.tuzhuanzhuan

import android.text.TextUtils
import android.view.View
import com.obrodex.frame.base.BetterBaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class HomeEntryClickListener(
    @JvmField val host: HomeEntryHost,
    @JvmField val position: Int
) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // With no hostCallback, no navigation happens.
        host.hostCallback?.let {
            val index = position
            // hostCallback must be a HomeFragmentHolder, otherwise this cast throws.
            val fragment = (it as HomeFragmentHolder).fragment
            with(fragment){
                // VIP users go to the tutorial whatever the position, so the branches below only
                // apply to other users.
                if (liveUser.value.isVip()) {
                    val activity: BetterBaseActivity = betterActivity
                    Router.build("/app/tutorial").navigation(activity)
                } else
                    when (index) {
                        0 -> {
                            // third must be set before trackCashier, which reads it.
                            StringConstants.third = "首页"
                            val activity: BetterBaseActivity = betterActivity
                            //用 "-" 拼接入口路径
                            val paths = listOf("首页", "周年庆banner").toTypedArray()
                            val builder = StringBuilder()
                            for (path in paths) builder.append(path).append("-")
                            // Drops the trailing "-" left by the loop: parts A and B give "A-B-"
                            // of length 4, and substring(0, 3) gives "A-B".
                            val entrance = builder.toString().substring(0, builder.length - 1)
                            StringConstants.first = entrance
                            StringConstants.second = ""
                            if (!TextUtils.isEmpty(StringConstants.first)) {
                                SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                            }
                            Router.build("/app/vip").navigation(activity)
                        }
                        1 -> {
                            val activity: BetterBaseActivity = betterActivity
                            Router.build("/app/tutorial").navigation(activity)
                        }
                        2 -> {
                            StringConstants.third = "首页"
                            val activity: BetterBaseActivity = betterActivity
                            //用 "-" 拼接入口路径
                            val paths = listOf("首页", "新人限时秒杀banner").toTypedArray()
                            val builder = StringBuilder()
                            for (path in paths) builder.append(path).append("-")
                            val entrance = builder.toString().substring(0, builder.length - 1)
                            StringConstants.first = entrance
                            StringConstants.second = ""
                            if (!TextUtils.isEmpty(StringConstants.first)) {
                                SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                            }
                            Router.build("/app/vip").navigation(activity)
                        }
                    }
            }
        }
        // Runs after the callback handling, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
