package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCRCApiServerTime
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The server time (BaseRepository keeps the offset that signs every request) and downloads by full address.
 */
interface TimeService {
    @GET("api/v4/getutctime")
    suspend fun getServerTime(): RCRCApiServerTime

    @Streaming
    @GET
    suspend fun getResponseBody(@Url url: String): ResponseBody
}
