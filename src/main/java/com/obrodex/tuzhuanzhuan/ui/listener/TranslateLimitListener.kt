/*
 * Gates two feature codes behind VIP status and sends refused users to a VIP page. rule is the
 * check: codes 1027 and 1033 pass only for VIP users, and every other code passes. intercept is
 * the refusal path: it stores the feature title in shared StringConstants fields, tracks the
 * event, then navigates.
 */
package com.obrodex.tuzhuanzhuan.ui.listener

import android.content.Context
import android.text.TextUtils

import com.hd.trans.limit4Use.Limit4UseListenner
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType

import kotlin.LazyThreadSafetyMode

class TranslateLimitListener : Limit4UseListenner{

    companion object {
        /**
         * One shared listener is created on first access, and SYNCHRONIZED gives concurrent
         * callers the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TranslateLimitListener() }
    }

    override fun rule(code: Int): Boolean {
        return when (code) {
            1027 -> {
                AppPreferences.userInfo.isVip()
            }
            1033 -> {
                AppPreferences.userInfo.isVip()
            }
            else -> {
                true
            }
        }
    }

    override fun intercept(code: Int) {
        val mContext: Context = AppUtils.context
        var type: RCOcrType = RCOcrType.VoiceTranslate
        // Only 1033 maps to simultaneous interpretation, so any other refused code, including
        // 1027, is reported as voice translation.
        if (code == 1033) type = RCOcrType.SimultaneousInterpretation
        StringConstants.first = AppUtils.getOcrTypeTitle(type)
        StringConstants.second = ""
        // Tracking is skipped when the type has no title, so the event is never sent with an empty
        // source.
        if (!TextUtils.isEmpty(StringConstants.first)) {
            SensorsHelper.instance.trackCashier(
                "页面收银台", StringConstants.first,
                StringConstants.third
            )
        }
        // Cashier page variant; 1 opens the default VIP page
        val cashierType = 1
        Router.route(
            when (cashierType) {
                2 -> {
                    "/app/vipBlueForever"
                }
                3 -> {
                    "/app/vipTwoYear"
                }
                4 -> {
                    "/app/vipNewUser"
                }
                else -> {
                    "/app/vip"
                }
            }
        ).navigation(mContext)
    }

    override fun success(type: Int, fun_type: Int, num: Long) {

    }


}
