/*
 * Declares Retrofit suspend endpoints for image work. They cover a chunked multipart upload and
 * raw binary uploads for colouring, async repair, clearing and recognition. They also cover a
 * two-call super-resolution flow: a form-encoded submit, then a result lookup by task_id. Binary
 * uploads send the image as an application/octet-stream body, with the name or options in query
 * parameters. Form calls send their values as url-encoded fields. Each method must be called from
 * a coroutine, and each returns the parsed response bean.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.OldPhotoRepairAsyncResponse
import com.obrodex.tuzhuanzhuan.model.bean.OldPhotoRepairResponse
import com.obrodex.tuzhuanzhuan.model.bean.PhotoRepairTaskResponse
import com.obrodex.tuzhuanzhuan.model.bean.RecognizeResponse
import com.obrodex.tuzhuanzhuan.model.bean.UploadPhotoChuckResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Each method's path is relative, so it resolves against the base URL given to the Retrofit
 * builder. Nullable query values such as scene and baike are left out of the URL when null.
 */
interface ImageApiService {
    @Multipart
    @POST("api/v4/sub/chunk-upload/ae-image")
    suspend fun uploadChunkAeImage(
        @PartMap data: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part body: MultipartBody.Part
    ): UploadPhotoChuckResponse

    /**
     * 老照片上色接口
     * @param image_name 图片名称
     * @param params 照片的二进制流
     * @return 图片上传结果
     */

    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/sub/upload/image/photo-color")
    suspend fun uploadPhotoColor(
        @Query("image_name") image_name: String,
        @Body params: RequestBody
    ): OldPhotoRepairResponse


    /**
     * 照片上色 - 异步任务接口
     * @param image_name 图片名称
     * @param params 照片的二进制流
     * @return 图片上传结果
     */
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/sub/upload/image/photo-colour-repair/async")
    suspend fun uploadPhotoRepairAsync(
        @Query("image_name") image_name: String,
        @Body params: RequestBody
    ): OldPhotoRepairAsyncResponse

    /**
     * 图片智能超分 - 提交任务
     * @param scale 放大倍数
     * @param image_url 图片链接
     * @return 任务提交结果
     */
    @FormUrlEncoded
    @POST("api/v4/sub/ae-task/super-resolution")
    suspend fun submitSuperResolution(
        @Field("scale") scale: Int,
        @Field("image_url") image_url: String
    ): OldPhotoRepairAsyncResponse

    /**
     * 图片智能超分 - 获取结果
     * @param task_id 任务ID
     * @return 任务结果
     */
    @FormUrlEncoded
    @POST("api/v4/sub/ae-task/result")
    suspend fun getSuperResolutionResult(
        @Field("task_id") task_id: String
    ): PhotoRepairTaskResponse

    /**
     * 识别照片
     * @param params 照片的二进制流
     * @return 识别结果
     */
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/sub/upload/image/recognition")
    suspend fun recognizeImage(
        @Query("scene") scene: String?,
        @Query("baike") baike: Int?,
        @Body params: RequestBody
    ): RecognizeResponse

    /**
     * 照片变清晰
     * @param image_name 图片名称
     * @param params 照片的二进制流
     * @return 图片上传结果
     */

    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/sub/upload/image/photo-clear")
    suspend fun uploadPhotoClear(
        @Query("image_name") image_name: String,
        @Body params: RequestBody
    ): OldPhotoRepairResponse
}
