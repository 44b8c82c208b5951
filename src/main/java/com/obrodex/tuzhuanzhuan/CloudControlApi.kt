/*
 * Suspending fetch of a CloudControlResp for an operating system name; it may return null.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.CloudControlResp

interface CloudControlApi {

    suspend fun getCloudControl(operatingSystem: String): CloudControlResp?

}
