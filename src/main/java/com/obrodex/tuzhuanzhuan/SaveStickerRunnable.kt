/*
 * Runnable that renders the sticker view, crops it to the image view's rectangle, rescales and
 * saves it as PNG, then dismisses the dialog on the main thread and invokes the callback.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Crops the sticker view rendering to the image area, scales it to the original
 * image size, saves it as PNG and hands the saved path to the callback.
 */
class SaveStickerRunnable(
    val binding: ActivityBinding,
    val imageBitmap: Bitmap,
    val path: Ref.ObjectRef<String>,
    val callback: ((String) -> Unit)?,
    val dialogUtil: LoadingDialogHelper
) : Runnable {

    override fun run() {
        val bitmap = binding.stickerView.createBitmap()
        val resultBitmap = bitmap.let {
            // x and y are truncated to ints; the rectangle must fit inside the rendered bitmap or
            // createBitmap throws.
            Bitmap.createBitmap(
                it, binding.imageView.x.toInt(),
                binding.imageView.y.toInt(),
                binding.imageView.width,
                binding.imageView.height
            )
        }
        val bitmapWidth: Int = imageBitmap.width
        val bitmapHeight: Int = imageBitmap.height
        // Restores original resolution, e.g. a 1080x1440 image shown in a 540x720 view gives 2.0
        // on both axes.
        val scaleWidth = bitmapWidth.toFloat() / (resultBitmap.width)
        val scaleHeight = bitmapHeight.toFloat() / (resultBitmap.height)
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val endBitmap = Bitmap.createBitmap(
            resultBitmap,
            0,
            0,
            resultBitmap.width,
            resultBitmap.height,
            matrix,
            true
        )
        // Stored in the shared ref before writing, so the caller sees the path even if saving
        // fails.
        path.element = FileUtils.generateTempImagePath()
        val filePath = path.element
        if (filePath != null) {
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    file.createNewFile()
                }
                FileOutputStream(file).use { fos ->
                    endBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bitmap.recycle()
        resultBitmap.recycle()
        endBitmap.recycle()
        Handler(Looper.getMainLooper()).post(DismissDialogRunnable(dialogUtil))
        // Runs on the thread executing run(), not the main thread, and fires even when the write
        // failed.
        callback?.invoke(path.element)
    }
}
