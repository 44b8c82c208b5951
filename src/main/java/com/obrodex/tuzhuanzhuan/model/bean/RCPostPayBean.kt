/*
 * Payment request data: order package info and pay method, plus client fields filled by default at
 * construction, including a seconds timestamp of current millis plus AppPreferences.diffTime
 * divided by 1000.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Build
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.getDeviceId
import com.obrodex.tuzhuanzhuan.utils.ConvertObjectToMap

/**
 * @Description 支付信息 javabean
 */
data class RCPostPayBean(
        val orderpackinfo: String,
        val paymethod: String,
        val timestamp: Int = ((System.currentTimeMillis() + AppPreferences.diffTime) / 1000).toInt(),
        val deviceid: String = getDeviceId(),
        val softname: String = "万能图片转换器",
        val softversion: String = "1.6.8.0",
        val account: String = AppPreferences.userInfo.username,
        val devicetype: String = "app",
        val deviceos: String = "android" + Build.VERSION.RELEASE,
        val sellerversion: Int = 1
) {
    /**
     * Hands this whole bean, defaults included, to ConvertObjectToMap.toSignedRequestBody, so the
     * timestamp is the one taken when the bean was built.
     */
    fun toRequestBody() = ConvertObjectToMap.toSignedRequestBody(this)
}
