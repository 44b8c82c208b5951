package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadPointPar
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface OcrApi {


    //@formatter:off
    /** Uploads one chunk of a file as a binary request body. */
    @POST("api/v4/uploadfile")
    @Headers("Content-Type: application/octet-stream")
    suspend fun uploadFile(
        @Query("tasktag") tasktag: String,
        @Query("timestamp") timestamp: Int,
        @Query("tasktoken") tasktoken: String,
        @Query("chunk") chunk: Int,
        @Query("chunks") chunks: Int,
        @Query("fileindex") fileindex: Int,
        @Body file: RequestBody
    ): RCApiData?


    /** Sends a file for quick OCR. */
    @POST("api/v4/quickocr")
    @Headers("Content-Type: application/octet-stream")
    suspend fun quickOcr(
        @Query("ocrtype") ocrtype: String,
        @Query("langtype") langtype: String,
        @Query("filename") filename: String,
        @Query("isoutfile") isoutfile: Int,
        @Query("isparagraph") isparagraph: Int,
        @Query("isposition") isposition: Int,
        @Query("verticallayout") verticallayout: Int,
        @Query("none") none: String,
        @Query("usertoken") token: String?,
        @Body file: RequestBody
    ):RCOcrBean?
    //@formatter:on

    /** Upload parameters of a long-image OCR task (task tag, token, timestamp). */
    @POST("/api/v4/uploadpar")
    suspend fun getUploadParams(@Body body: RequestBody): RCUploadPointPar

    /** State of a long-image OCR task; ifshowtxt 1 returns the text with it. */
    @FormUrlEncoded
    @POST("/api/v4/taskstate")
    suspend fun getOCRresult(@Field("tasktag") tasktag: String, @Field("ifshowtxt") ifshowtxt: Int): RCOcrConvert

    /** One chunk of a task's file, as uploadFile. */
    @POST("api/v4/uploadfile")
    @Headers("Content-Type: application/octet-stream")
    suspend fun submitTask(
        @Query("tasktag") tasktag: String,
        @Query("timestamp") timestamp: Int,
        @Query("tasktoken") tasktoken: String,
        @Query("chunk") chunk: Int,
        @Query("chunks") chunks: Int,
        @Query("fileindex") fileindex: Int = 0,
        @Body requestBody: RequestBody
    ): RCApiData?
}
