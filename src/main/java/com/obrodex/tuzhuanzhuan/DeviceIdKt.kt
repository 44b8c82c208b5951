/*
 * Returns a stored device identifier. On first use it builds the identifier as the lowercase hex
 * MD5 digest of the Android ID and saves it in preferences.
 */
package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.provider.Settings
import android.text.TextUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@SuppressLint("HardwareIds")
fun getDeviceId(): String {
    // 读取已保存的设备ID
    var deviceId: String = AppPreferences.androidId
    // The ID is only computed while the saved value is empty, so later calls return the stored
    // value unchanged.
    if (TextUtils.isEmpty(deviceId)) {
        val androidId: String = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
        // androidId MD5 加密
        val md5 = StringBuffer()
        try {
            //2.创建一个提供信息摘要算法的对象，初始化为md5算法对象
            val md = MessageDigest.getInstance("MD5")
            //3.计算后获得字节数组
            val bs = md.digest(androidId.toByteArray())
            //4.把数组每一字节换成16进制连成md5字符串
            for (b in bs) {
                // Kotlin bytes are signed, so a byte of -1 becomes 255 here, keeping each value in
                // 0..255.
                var i = b.toInt()
                if (i < 0) {
                    i += 256
                }
                // Pads one-digit values so every byte gives two hex characters (10 becomes "0a"),
                // for 32 characters in total.
                if (i < 16) {
                    md5.append("0")
                }
                md5.append(Integer.toHexString(i))
            }
            deviceId = md5.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // If MD5 is unavailable, the value read from preferences is saved back unchanged, so the
        // next call tries again.
        AppPreferences.androidId = deviceId
    }
    return deviceId
}
