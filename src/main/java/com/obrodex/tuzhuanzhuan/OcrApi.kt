package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrBean
import okhttp3.RequestBody
import retrofit2.http.Body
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



}
