package com.obrodex.tuzhuanzhuan

import com.hd.rectificationlib.model.PersonalInfo
import com.obrodex.album.camerax.CameraLightMode
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.model.bean.RCWaterMarkColor
import com.obrodex.tuzhuanzhuan.utils.Preference

/**
 * The app's preferences, one object (its callers also named it CameraLightSettings, UserManager and Preferences):
 * each value is kept in the MMKV store through Preference's delegates, under its own name.
 */
object AppPreferences {
    var userInfo: RCUser by Preference("userInfo", RCUser())
    var userBasicInfo: PersonalInfo.BasicInfo by Preference("userBasicInfo", PersonalInfo.BasicInfo())
    var waterMarkText: String by Preference("waterMarkText", "")
    var waterMarkAlpha: Float by Preference("waterMarkAlpha", 0.3f)
    var waterMarkTextSize: Float by Preference("waterMarkTextSize", 14f)
    var waterMarkTextColor: Int by Preference("waterMarkTextColor", RCWaterMarkColor.BLACK)
    /** server time less this device's time, as BaseRepository last measured it */
    var diffTime: Long by Preference("diffTime", 0L)
    var androidId: String by Preference("androidId", "")
    var oaid2: String by Preference("oaid2", "")
    var abTest: String by Preference("abTest", "")
    var foreverPkg: VipPackage by Preference("foreverPkg", VipPackage())
    var isFirstIn: Boolean by Preference("isFirstIn", true)
    var lastLoginType: RCLoginType by Preference("lastLoginType", RCLoginType.NONE)
    var langType: RCLangType by Preference("langType", RCLangType.CHN_ENG)
    var flashLightMode: CameraLightMode by Preference("flashLightMode", CameraLightMode.AUTO)
    var homeSearchText: String by Preference("homeSearchText", "")
    var isExampleShow: Boolean by Preference("isExampleShow", true)
    var isExampleNext: Boolean by Preference("isExampleNext", true)
    var isFreeCorrection: Boolean by Preference("isFreeCorrection", true)
    var showErrorCorrectionTip: Boolean by Preference("showErrorCorrectionTip", true)
    var isImageLongPressTipShow: Boolean by Preference("isImageLongPressTipShow", true)
    var isSplitLongPressTipShow: Boolean by Preference("isSplitLongPressTipShow", true)
    var isScrollToNextPageShow: Boolean by Preference("isScrollToNextPageShow", false)
    var isMultipleItemOcr: Boolean by Preference("isMultipleItemOcr", true)
    var firstInCheckTextPref: Boolean by Preference("firstInCheckText", true)
    var useTicketFuncNum: Int by Preference("useTicketFuncNum", 0)
    var rpImageWidth: Int by Preference("rpImageWidth", 0)
    var rpImageHeight: Int by Preference("rpImageHeight", 0)
    /** the A/B shunt ABShuntProvider saves */
    var rpCloseTime: String by Preference("rpCloseTime", "")
    /** when the home page's red-packet bar was last closed */
    var rpCloseTimePref: Long by Preference("rpCloseTimePref", 0L)
    var discountDay: Long by Preference("discountDay", 0L)
    var discountStart: Long by Preference("discountStart", 0L)
    var discountMills: Long by Preference("discountMills", 0L)
    var discountExitTime: Long by Preference("discountExitTime", 0L)

    /** WeChat's app id: sign-in and payment services are not rebuilt here, so there is none */
    const val wxAppId: String = ""
}
