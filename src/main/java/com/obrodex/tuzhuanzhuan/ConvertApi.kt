/*
 * Declares Retrofit suspend endpoints for a task service: upload parameters and file chunks,
 * register a task, poll its state by tasktag and then ask taskdown for its output, plus quick
 * translation and text repair. Form-encoded methods send each argument as a named field, while the
 * others post a RequestBody that the caller builds and gives a content type. The interface
 * enforces no call order; callers carry the same tasktag through each step. Paths with a leading
 * slash replace the base URL's path, while the upload paths have none and are resolved under it.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCAddTransTaskResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrFileDownload
import com.obrodex.tuzhuanzhuan.model.bean.RCTranslateBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadPointPar
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ConvertApi {

    /**
     * Both credentials are nullable; Retrofit leaves a field out of the form when its value is
     * null, so a call without an account sends only tasktag and ifshowtxt.
     */
    @FormUrlEncoded
    @POST("/api/v4/taskstate")
    @Headers("Keep-Alive:true")
    suspend fun getTaskState(
        @Field("tasktag") tasktag: String,
        @Field("ifshowtxt") ifshowtxt: Int,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?,
    ): RCOcrConvert

    @FormUrlEncoded
    @POST("/api/v4/taskdown")
    suspend fun getTaskDownload(
        @Field("tasktag") tasktag: String,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?,
    ): RCOcrFileDownload

    /**
     * The body is posted as built, so its encoding and any credentials inside it are the caller's
     * to set.
     */
    @POST("/api/v4/uploadpar")
    suspend fun getUploadParams(
        @Body body: RequestBody
    ): RCUploadPointPar

    @POST("/api/v4/taskaddpar")
    suspend fun addTaskParams(
        @Body body: RequestBody
    ): RCAddTransTaskResponse


    /**
     * The Kotlin parameter names differ from the wire names: source, target and text go out as
     * fanyifrom, fanyito and fanyicon.
     */
    @FormUrlEncoded
    @POST("/api/v4/quickfanyi")
    suspend fun quickTranslate(
        @Field("fanyifrom") source: String,
        @Field("fanyito") target: String,
        @Field("fanyicon") text: String,
        @Field("usertoken") usertoken: String?,
    ): RCTranslateBean

    @POST("/api/v4/quicktextrepair")
    suspend fun repairText(
        @Body body: RequestBody
    ): RCCorrectionResponse

    // The repository's parts call the same endpoints under these names.

    /** One chunk of a file (api/v4/uploadfile, as OcrApi.uploadFile): partSize is the upload timestamp. */
    @POST("api/v4/uploadfile")
    @Headers("Content-Type: application/octet-stream")
    suspend fun uploadChunk(
        @Query("tasktag") ocrTaskId: String,
        @Query("timestamp") partSize: Int,
        @Query("tasktoken") token: String,
        @Query("chunk") partNumber: Int,
        @Query("chunks") chunks: Int = 1,
        @Query("fileindex") fileindex: Int = 0,
        @Body data: RequestBody
    ): RCApiData?

    @POST("api/v4/uploadfile")
    @Headers("Content-Type: application/octet-stream")
    suspend fun uploadFile(
        @Query("chunks") chunks: Int,
        @Query("tasktag") tasktag: String,
        @Query("timestamp") timestamp: Int,
        @Query("tasktoken") tasktoken: String,
        @Query("chunk") chunk: Int,
        @Body file: RequestBody,
        @Query("fileindex") fileindex: Int = 0,
    ): RCApiData?

    @FormUrlEncoded
    @POST("/api/v4/taskstate")
    suspend fun getTaskStatus(
        @Field("tasktag") tasktag: String,
        @Field("ifshowtxt") status: Int,
    ): RCOcrConvert

    @FormUrlEncoded
    @POST("/api/v4/taskstate")
    suspend fun queryConvertResult(
        @Field("tasktag") tasktag: String,
        @Field("ifshowtxt") status: Int,
    ): RCOcrConvert

    /**
     * Overloads the four-argument getTaskState; a two-argument call picks this one, which sends no
     * account or usertoken.
     */
    @FormUrlEncoded
    @POST("/api/v4/taskstate")
    suspend fun getTaskState(
        @Field("tasktag") tasktag: String,
        @Field("ifshowtxt") status: Int,
    ): RCOcrConvert

    /**
     * downloadFile, getDownloadUrl and the one-argument getTaskDownload all post the same single
     * tasktag field to taskdown.
     */
    @FormUrlEncoded
    @POST("/api/v4/taskdown")
    suspend fun downloadFile(@Field("tasktag") tasktag: String): RCOcrFileDownload

    @FormUrlEncoded
    @POST("/api/v4/taskdown")
    suspend fun getDownloadUrl(@Field("tasktag") tasktag: String): RCOcrFileDownload

    @FormUrlEncoded
    @POST("/api/v4/taskdown")
    suspend fun getTaskDownload(@Field("tasktag") tasktag: String): RCOcrFileDownload
}
