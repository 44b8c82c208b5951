/*
 * Handles the outcome of an image save for the watermark-removal activity. An error posts an error
 * task to the UI thread. A success posts a result task, deletes the constructor's file on Android
 * 10 and later, records the saved path on the activity, then uploads the saved file under a new
 * random request ID.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Build
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

class ImageSaveCallback(
	private val activity: RemoveImageWatermarkActivity,
	private val file: File
): ImageSaveListener {
	override fun onStart() {}

	override fun onError(e: Throwable?) {
		activity.runOnUiThread(ShowErrorTask(activity))
	}

	override fun onSuccess(file: File?) {
		activity.runOnUiThread(ShowResultTask(activity, file))
		// Android 10 及以上删除构造时传入的文件
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			if (this.file.exists()) {
				this.file.delete()
			}
		}
		// 记录文件路径
		file!!.absolutePath.also { activity.originalPath = it }
		// 上传图片
		val callback = activity.taskCallback
		val requestId = UUID.randomUUID().toString() // 请求ID
		try {
			// When no uploader is set, the safe call skips the upload and the callback is not
			// told.
			ImageProcessorHolder.uploader?.uploadImage(file,
			                                   callback,
			                                   true,
											   requestId,
			                                   0)
		} catch (e: FileNotFoundException) {
			// A missing file reports code -1002, and any other exception reports -1000.
			callback.fail(true, -1002, e.message.toString())
		} catch (e: Exception) {
			callback.fail(true, -1000, e.message.toString())
		}
	}
}
