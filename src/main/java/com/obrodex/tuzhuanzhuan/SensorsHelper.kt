/*
 * Builds analytics events for cashier, click, view, login and task tracking from plain arguments
 * and hands them to the tracker from SensorsTrackerFactory. Each tracker call sits in a try/catch
 * that only prints the stack trace, so an exception from tracking does not reach the caller and
 * that event is lost. startTask and endTask share taskStartTimes: startTask records a timestamp,
 * and a later endTask with the same name reads it, removes it and reports the duration, so endTask
 * sends nothing unless startTask came first.
 */
package com.obrodex.tuzhuanzhuan

import android.text.TextUtils
import android.util.Log
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.ContextProperty
import com.solnero.sensors.bean.HdCashier
import com.solnero.sensors.bean.HdClick
import com.solnero.sensors.bean.HdClickType
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdEvent
import com.solnero.sensors.bean.HdLoginResult
import com.solnero.sensors.bean.HdLoginType
import com.solnero.sensors.bean.HdTaskResult
import com.solnero.sensors.bean.HdView
import com.solnero.sensors.bean.SensorsUserProfile
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import java.util.Vector

object SensorsHelper {
    /** the callers' spelling of the object itself */
    val instance: SensorsHelper get() = this


    // 数据收集的大地方
    // 任务名 -> 开始时间
    @JvmField
    val taskStartTimes: MutableMap<String, Long> = HashMap()

    /**
     * subItem is attached only when non-empty, and this is the only event whose context carries
     * the A/B value through buildContext.
     */
    fun trackCashier(title: String = "页面收银台", name: String, subItem: String = "") {
        try {
            val hdCashier = HdCashier()
            hdCashier.setHd_name(name)
            hdCashier.setHd_title(title)
            if (!TextUtils.isEmpty(subItem)) {
                hdCashier.setHd_subitem(subItem)
            }
            SensorsTrackerFactory.getSensorsTracker().trackHdEventCashier(hdCashier, buildContext(HdEvent.HdEventCashier))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keys get the 主功能_ prefix so they match what endTask looks up; an empty name is ignored, and
     * a second start for the same name overwrites the earlier time.
     */
    fun startTask(taskName: String) {
        if (!TextUtils.isEmpty(taskName)) {
            taskStartTimes.put("主功能_" + taskName, System.currentTimeMillis())
        }
    }

    /**
     * Sets the AB context property from a one-element Vector holding the given event together with
     * the stored AppPreferences.abTest value.
     */
    fun buildContext(mHdEvent: HdEvent): HdContextProperties {
        val contextProperties = HdContextProperties()
        val vector = Vector<HdEvent>()
        vector.add(mHdEvent)
        contextProperties.setProperty(ContextProperty.AB, vector, AppPreferences.abTest)
        return contextProperties
    }

    /**
     * Reports elapsed seconds: a start at 10,000 ms and an end at 12,500 ms give (12500 - 10000) /
     * 1000f = 2.5. With an empty name or no matching start, nothing is logged or sent, and because
     * the entry is removed before sending, a second endTask for the same name sends nothing.
     */
    fun endTask(taskName: String = "", isSuccess: Boolean = true) {
        if (!TextUtils.isEmpty(taskName)) {
            val finalTaskName = "主功能_" + taskName
            if (taskStartTimes.containsKey(finalTaskName)) {
                val startTime: Long = taskStartTimes.get(finalTaskName)!!
                taskStartTimes.remove(finalTaskName)
                val duration: Float = (System.currentTimeMillis() - startTime) / 1000.0f
                Log.v("trackTaskWithTime", "trackTaskWithTime: " + finalTaskName + "   time:" + duration + "   " + (System.currentTimeMillis() - startTime))
                try {
                    SensorsTrackerFactory.getSensorsTracker().trackTask("", finalTaskName, duration, if (isSuccess) HdTaskResult.Success else HdTaskResult.Fail, HdContextProperties())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The title is the OCR type's title plus the 编辑页面 suffix; all other click fields keep
     * trackClick's defaults.
     */
    fun trackEditPage(ocrType: RCOcrType, btnText: String) {
        trackClick(title = AppUtils.getOcrTypeTitle(ocrType) + "编辑页面", name = btnText)
    }

    /**
     * Copies the user into a profile, converting the times and account type to numbers; an
     * exception from any conversion or setter skips the login event. The VIP end time is set only
     * for VIP users.
     */
    fun trackLogin2(user: RCUser, loginType: HdLoginType, loginID: String, reason: String, loginResult: HdLoginResult) {
        try {
            val userProfile = SensorsUserProfile()
            userProfile.setBindEmail(user.bindemail)
            userProfile.setBindMobile(user.bindmobile)
            userProfile.setCreateTime(user.createtime.toLong())
            userProfile.setHead_portrait(user.head_portrait)
            userProfile.setLastLoginIp(user.lastloginip)
            userProfile.setLastLoginTime(user.lastlogintime.toLong())
            userProfile.setNickname(user.nickname)
            userProfile.setNowTime(user.nowtime)
            userProfile.setUid(user.uid)
            userProfile.setUser_type(user.accounttype.toInt())
            userProfile.setUsername(user.username)
            userProfile.setVIP(user.isVip())
            if (user.isVip()) {
                userProfile.setVipEndTime(user.getVipEndTime())
            }
            SensorsTrackerFactory.getSensorsTracker().trackLogin(userProfile, loginType, loginID, reason, loginResult, HdContextProperties())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a task under tag with a fixed duration of -1.0f and a Success result.
     */
    fun trackTask2(tag: String) {
        try {
            SensorsTrackerFactory.getSensorsTracker().trackTask(tag, -1.0f, HdTaskResult.Success, HdContextProperties())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty tabName, aName or module and a zero bannerIndex are left unset, so banner index 0
     * cannot be reported; title, name and click type are always set.
     */
    fun trackClick(
        title: String,
        tabName: String = "",
        aName: String = "",
        name: String,
        bannerIndex: Int = 0,
        module: String = "",
        hdClickType: HdClickType = HdClickType.Button
    ) {
        try {
            val hdClick = HdClick()
            hdClick.setHd_title(title)
            if (!TextUtils.isEmpty(tabName)) {
                hdClick.setHd_tab_name(tabName)
            }
            if (!TextUtils.isEmpty(aName)) {
                hdClick.setHd_aname(aName)
            }
            hdClick.setHd_name(name)
            if (bannerIndex != 0) {
                hdClick.setHd_banner_index(bannerIndex)
            }
            if (!TextUtils.isEmpty(module)) {
                hdClick.setHd_module(module)
            }
            hdClick.setHd_click_type(hdClickType)
            SensorsTrackerFactory.getSensorsTracker().trackHdEventClick(hdClick, HdContextProperties())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike trackClick, all four fields are set even when empty, and only the tracker call is
     * inside the try.
     */
    fun trackView(aName: String = "", name: String = "", title: String = "", position: String = "") {
        val hdView = HdView()
        hdView.setHd_aname(aName)
        hdView.setHd_name(name)
        hdView.setHd_title(title)
        hdView.setHd_position(position)
        try {
            SensorsTrackerFactory.getSensorsTracker().trackHdEventView(hdView, HdContextProperties())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the parts with underscores: (首页, A, empty) gives 首页_A and (首页, A, B) gives 首页_A_B.
     * When only nameStr3 is set, nameStr2 still adds an empty part, so (首页, empty, B) gives 首页__B.
     */
    fun buildPageName(nameStr1: String = "首页", nameStr2: String = "", nameStr3: String = ""): String {
        var pageName = nameStr1
        if (!TextUtils.isEmpty(nameStr2) || !TextUtils.isEmpty(nameStr3)) {
            if (!TextUtils.isEmpty(nameStr2) && TextUtils.isEmpty(nameStr3)) {
                pageName = pageName + '_' + nameStr2
            } else {
                pageName = pageName + "_" + nameStr2 + "_" + nameStr3
            }
        }
        return pageName
    }
}
