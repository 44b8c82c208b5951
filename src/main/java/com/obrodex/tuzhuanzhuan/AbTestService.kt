package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.AbResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The A/B group of this device for the product and app version (the marketing test that picks the cashier).
 */
interface AbTestService {
    @GET("wap_pay/ab_test/")
    suspend fun fetch(
        @Query("deviceid") deviceId: String,
        @Query("productid") productId: Int,
        @Query("version") version: String
    ): AbResponse
}
