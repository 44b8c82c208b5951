/*
 * Collects device details into a list of InfosBean rows alongside a UserBean. mewInstance queries
 * the build constants, the window manager, the telephony and connectivity services and stored
 * preferences. It then appends seven rows in a fixed order: brand, model, OS version, screen size,
 * carrier, network type and OAID. Each row pairs a Chinese label with the value and two
 * descriptive texts. It needs a live Activity because the screen size comes from that Activity's
 * window manager.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.obrodex.tuzhuanzhuan.AppPreferences

class PersonalInformationBean {
    var user: UserBean? = null
    var infos: ArrayList<InfosBean> = ArrayList()

    companion object {
        fun mewInstance(activity: Activity): PersonalInformationBean {
            val personalInformation = PersonalInformationBean()
            personalInformation.user = UserBean.newInstance()
            personalInformation.infos.add(
                InfosBean.newInstance(
                    "手机品牌:",
                    Build.BRAND,
                    "适配你当前设备",
                    "使用APP过程中"
                )
            )
            personalInformation.infos.add(
                InfosBean.newInstance(
                    "机型代码:",
                    Build.MODEL,
                    "适配你当前设备",
                    "使用APP过程中"
                )
            )

            // Reflection on a class that exists only on HarmonyOS; any Throwable, such as a
            // missing class or method, yields false, so ordinary Android devices take the else
            // branch.
            val isHarmonyOS = try {
                //通过反射调用HarmonyOs系统API
                val classType = Class.forName("com.huawei.system.BuildEx")
                val getOsBrand = classType.getMethod("getOsBrand")
                "harmony".equals(getOsBrand.invoke(classType)?.toString(), true)
            } catch (e: Throwable) {
                false
            }
            var ver = ""
            val k: String
            if (isHarmonyOS) {
                k = "HarmonyOS "
                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getDeclaredMethod("get", String::class.java)
                    // A null property makes !! throw, which the catch below turns into an empty
                    // version, leaving just "HarmonyOS ".
                    ver = (get.invoke(c, "hw_sc.build.platform.version") as String?)!!
                } catch (e: Exception) {
                    ver = ""
                }
            } else {
                k = "Android "
                // For example, Android 13 gives the value "Android 13".
                ver = Build.VERSION.RELEASE
            }

            personalInformation.infos.add(
                InfosBean.newInstance(
                    "操作系统版本:",
                    k + ver,
                    "适配你当前设备",
                    "使用APP过程中"
                )
            )

            val manager = activity.windowManager
            val defaultDisplay = manager.defaultDisplay
            val realPoint = Point()
            // getRealSize reports the full display including system bars, so a 1080 by 2400 panel
            // is shown as "1080*2400".
            defaultDisplay.getRealSize(realPoint)
            personalInformation.infos.add(
                InfosBean.newInstance(
                    "屏幕分辨率:",
                    realPoint.x.toString() + "*" + realPoint.y.toString(),
                    "适配你当前设备",
                    "使用APP过程中"
                )
            )

            val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var operator: String? = tm.simOperatorName
            // A null or empty carrier name becomes "/" so the row never shows a blank value.
            if (operator == null || operator.isEmpty()) {
                operator = "/"
            }
            personalInformation.infos.add(
                InfosBean.newInstance(
                    "运营商:",
                    operator,
                    "帮助实现手机运营商提供的一键登录功能",
                    "使用APP过程中"
                )
            )

            // Stays empty when there is no connected network, or when the connected network is
            // neither Wi-Fi nor mobile.
            var networkName = ""
            val networkType = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = networkType.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    networkName = "WIFI"
                } else {
                    if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        val strSubTypeName = networkInfo.subtypeName
                        val subtype = networkInfo.subtype
                        // Known subtype codes map straight to a generation: 13 gives "4G" and 20
                        // gives "5G". Other codes fall back to the subtype name, so "WCDMA" on an
                        // unlisted code still becomes "3G", and any other name is shown raw.
                        networkName = when (subtype) {
                            1, 2, 4, 7, 11 -> "2G"
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                            13 -> "4G"
                            // TelephonyManager.NETWORK_TYPE_NR
                            20 -> "5G"
                            else -> if (strSubTypeName.equals("TD-SCDMA", true)
                                || strSubTypeName.equals("WCDMA", true)
                                || strSubTypeName.equals("CDMA2000", true)
                            ) {
                                "3G"
                            } else {
                                strSubTypeName
                            }
                        }
                    }
                }
            }
            personalInformation.infos.add(
                InfosBean.newInstance(
                    "网络类型:",
                    networkName,
                    "帮助识别网络状态和排查故障",
                    "使用APP过程中"
                )
            )

            // The OAID is taken as stored in AppPreferences; this method does not fetch it.
            personalInformation.infos.add(
                InfosBean.newInstance(
                    "OAID:", AppPreferences.oaid2,
                    "用于识别设备和安全保障等功能",
                    "使用APP过程中"
                )
            )

            return personalInformation
        }
    }

    override fun toString(): String {
        return "PersonalInformationBean(user=$user, infos=$infos)"
    }
}
