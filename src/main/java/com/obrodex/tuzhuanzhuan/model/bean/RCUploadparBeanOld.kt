/*
 * Holds the parameters for one task upload request. Most defaults are filled when the object is
 * built, from the clock, AppPreferences and getDeviceId, and the whole object is then handed to
 * ConvertObjectToMap to build an OkHttp RequestBody.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import okhttp3.RequestBody
import com.obrodex.tuzhuanzhuan.getDeviceId
import com.obrodex.tuzhuanzhuan.utils.ConvertObjectToMap

/**
 * Defaults are computed once per instance. For example, timestamp is seconds from (now +
 * AppPreferences.diffTime), so 1700000000500 ms with diffTime 0 gives 1700000000. usertoken is set
 * only for a VIP user with a non-empty token, and is null otherwise.
 */
data class RCUploadparBeanOld(
  var tasktype: String = "ocr",         //任务类型
  var limitsize: Int = 51200,            //转换后输出的文件大小限制
  val filename: String,
  var filecount: Int = 1,                //上传的文件数量
  var isshare: Int = 0,
  var timestamp: Int = ((System.currentTimeMillis() + AppPreferences.diffTime) / 1000).toInt(),
  var softversion: String = "1.6.8.0",
  var softname: String = "tuzhuanzhuan",
  var machineid: String = getDeviceId(),
  var productid: Int = 447,

  var fileversion: String? = null,
  var outputfileextension: String? = null, //输出文件类型
  var pagerange: String? = null,        //用户指定页码范围
  var fileopenpwd: List<String> = ArrayList(), //文件打开密码
  var usertoken: String? = if (AppPreferences.userInfo.isVip() && !TextUtils.isEmpty(AppPreferences.userInfo.usertoken))
    AppPreferences.userInfo.usertoken else null,
  var parainfo: String? = null,

  var picturequality: String? = null,
  var fanyi_from: String? = null,
  var fanyi_to: String? = null
) {
  fun toRequestBody(): RequestBody {
    // Passes this object as a whole, so set optional fields such as pagerange before calling.
    return ConvertObjectToMap.toSignedRequestBody(this)
  }
}
