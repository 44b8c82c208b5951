/*
 * Retrofit interface for sending a long image's file in chunks to an OCR task and fetching where
 * its result can be downloaded; both calls are suspend functions.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCApiData
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrFileDownload
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** The file side of a long-image OCR task: chunk upload and the result address. */
interface OcrFileApi {
    /**
     * Relative path, so it resolves under the base URL's path, unlike taskdown's leading slash;
     * the body goes as raw octet-stream and fileindex defaults to 0.
     */
    @POST("api/v4/uploadfile")
    @Headers("Content-Type: application/octet-stream")
    suspend fun uploadFile(
        @Query("tasktoken") tasktoken: String,
        @Query("tasktag") tasktag: String,
        @Query("timestamp") timestamp: Int,
        @Query("chunk") chunk: Int,
        @Query("chunks") chunks: Int,
        @Body file: RequestBody,
        @Query("fileindex") fileindex: Int = 0,
    ): RCApiData?

    @FormUrlEncoded
    @POST("/api/v4/taskdown")
    suspend fun downloadFile(@Field("tasktag") tasktag: String): RCOcrFileDownload
}
