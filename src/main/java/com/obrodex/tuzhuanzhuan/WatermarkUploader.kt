package com.obrodex.tuzhuanzhuan

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executors

/**
 * Sends pictures to the watermark-removal service, one UploadTask at a time on its own thread: the request id and
 * marking mode as form fields, the picture as part "file"; the service answers the processed picture's address.
 */
class WatermarkUploader(val url: String = ApiHost.of("https://app-api.example/api/v4/sub/upload/image/remove-watermark")) {
    val timeoutMillis = 60_000
    val encoding = "UTF-8"
    val newline = "\r\n"
    val separator = "--"
    val logTag = "WatermarkUploader"
    private val executor = Executors.newSingleThreadExecutor()

    @Throws(FileNotFoundException::class)
    fun uploadImage(file: File, callback: ResultCallback2, isOriginal: Boolean, requestId: String, mode: Int) {
        if (!file.isFile) throw FileNotFoundException(file.path)
        val fields = hashMapOf("requestid" to requestId, "mode" to "$mode")
        executor.execute(UploadTask(this, url, file, fields, requestId, isOriginal, callback, mode))
    }
}
