package com.obrodex.tuzhuanzhuan

/** One upload (request [taskId], marking [mode]) whose outcome goes to its callback. */
class WatermarkTask(
    val uploader: WatermarkUploader,
    val taskId: String,
    val isOriginal: Boolean,
    val callback: ResultCallback2,
    val mode: Int
) {
    fun onUploadSuccess(url: String) = callback.success(isOriginal, url)

    fun reportUploadFailure(code: Int, message: String) = callback.fail(isOriginal, code, message)
}
