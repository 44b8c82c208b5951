package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.CloudControlResp
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The cloud-control document of an app (channels, versions, free uses), a JSON file on the storage host.
 */
interface CloudControlApi2 {
    @GET("android_cloud_json/{bundleId}/cloud_control.json")
    suspend fun getControl(@Path("bundleId") bundleId: String): CloudControlResp
}
