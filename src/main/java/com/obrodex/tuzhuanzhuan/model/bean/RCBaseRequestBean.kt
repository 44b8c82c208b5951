/*
 * Common request fields are stamped once when the bean is constructed: a time in seconds, the
 * device id, fixed product info and the platform type. toRequestBody passes the object to
 * ConvertObjectToMap to build a signed body.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import okhttp3.RequestBody
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.getDeviceId
import com.obrodex.tuzhuanzhuan.utils.ConvertObjectToMap

/**
 * Description: Model\bean的基类。
 */

open class RCBaseRequestBean {
    var timestamp: Int
    var deviceid: String
    var productinfo: String
    val devicetype: String

    init {
        // Adds the stored offset to local milliseconds, then divides by 1000 to get whole seconds.
        // The value is fixed when the bean is created, not when it is sent.
        timestamp =
            ((System.currentTimeMillis() + AppPreferences.diffTime) / 1000).toInt()
        deviceid = getDeviceId()
        productinfo =
            "08BA0178EB6A9526EBEAACBF48B9489D8BA1D1BB860263B681E97202E5F73399FE8A32123E747388"
        devicetype = "android"
    }

    open fun toRequestBody(): RequestBody = ConvertObjectToMap.toSignedRequestBody(this)
}
