package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/** Image compression before an upload: to a byte limit, or by a scale. */
object FileSizeChecker {
    object Compressor {
        /**
         * Writes src to dst as a JPEG of at most maxBytes, lowering the quality and then the size; false when
         * src is no image or the limit can't be reached.
         */
        fun compressToSize(src: String, maxBytes: Long, dst: String): Boolean {
            var bitmap = BitmapFactory.decodeFile(src) ?: return false
            while (true) {
                for (quality in 90 downTo 10 step 10) {
                    if (write(bitmap, Bitmap.CompressFormat.JPEG, quality, dst) && File(dst).length() <= maxBytes) return true
                }
                if (bitmap.width < 16 || bitmap.height < 16) return false
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * 4 / 5, bitmap.height * 4 / 5, true)
            }
        }

        /**
         * Writes src scaled by scale to dst; format "png" or "jpeg", empty = by dst's extension. False when src is
         * no image or the scaled size is empty.
         */
        fun compressImage(src: String, dst: String, scale: Float, format: String): Boolean {
            val bitmap = BitmapFactory.decodeFile(src) ?: return false
            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()
            if (width <= 0 || height <= 0) return false
            val kind = format.ifEmpty { dst.substringAfterLast('.', "") }.lowercase()
            val compressFormat = if (kind == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            return write(Bitmap.createScaledBitmap(bitmap, width, height, true), compressFormat, 95, dst)
        }

        private fun write(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, dst: String): Boolean =
            FileOutputStream(dst).use { bitmap.compress(format, quality, it) }
    }
}
