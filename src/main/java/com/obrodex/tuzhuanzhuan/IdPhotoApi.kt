/*
 * Declares Retrofit suspend endpoints that upload ID photos as multipart requests and fetch
 * uniform specs, and each one returns a nullable parsed response.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoResponse
import com.obrodex.tuzhuanzhuan.model.bean.SpecResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface IdPhotoApi {

    /**
     * 快速证件照上传接口
     */
    @POST("/api/v4/idphoto/quick-photo/upload")
    @Multipart
    suspend fun uploadQuickPhoto(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IdPhotoResponse?

    /**
     * 自定义证件照上传接口
     */
    @POST("/api/v4/idphoto/custom-photo/upload")
    @Multipart
    suspend fun uploadCustomPhoto(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IdPhotoResponse?

    /**
     * 获取规格接口
     */
    @POST("/api/v4/idphoto/photo-uniform-specs")
    @FormUrlEncoded
    suspend fun getUniformSpecs(@Query("tab") tab: Int?, @Field("none") none: String): SpecResp?

}
