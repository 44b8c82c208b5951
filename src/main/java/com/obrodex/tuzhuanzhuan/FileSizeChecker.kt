package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import magick.ImageInfo
import magick.MagickImage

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

        /** callers reach the compressor as Compressor.instance too */
        val instance: Compressor get() = this

        /**
         * Writes src scaled by scale at quality to dst in the format dst's extension names, and a copy to copyDst;
         * what Bitmap.compress can't write (BMP, TIFF ...) is written by MagickImage.
         */
        fun compressWithFormat(src: String, dst: String, scale: Float, quality: Int, copyDst: String): Boolean {
            if (dst.substringAfterLast('.', "").lowercase() in listOf("png", "webp", "jpg", "jpe", "jpeg"))
                return writeWithCopy(src, scale.toDouble(), quality, dst, copyDst)
            val image = MagickImage(ImageInfo(src)).let { it.scaleImage((it.dimension.width * scale).toInt(), (it.dimension.height * scale).toInt()) }
            image.setQuality(quality)
            image.fileName = dst
            if (!image.writeImage(ImageInfo(dst))) return false
            if (copyDst.isNotEmpty()) File(dst).copyTo(File(copyDst), true)
            return true
        }

        /**
         * Writes src at quality, scaled by scale (or to width x height when both are above 0), to dst and a
         * copy to copyDst; with maxBytes above 0 the result must also fit in maxBytes.
         */
        fun compressByQuality(src: String, maxBytes: Long, quality: Int, scale: Double, width: Int, height: Int, dst: String, copyDst: String): Boolean {
            val bitmap = BitmapFactory.decodeFile(src) ?: return false
            val target = if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
            val ok = writeWithCopy(target, scale, quality, dst, copyDst)
            return ok && (maxBytes <= 0 || File(dst).length() <= maxBytes)
        }

        /** Writes src resized to width x height to dst at full quality, and a copy to copyDst. */
        fun compressAndResize(src: String, dst: String, width: Int, height: Int, copyDst: String): Boolean =
            compressByQuality(src, 0, 100, 1.0, width, height, dst, copyDst)

        /** Writes src scaled by scale to dst at full quality, and a copy to copyDst. */
        fun compressByScale(src: String, dst: String, scale: Float, copyDst: String): Boolean =
            writeWithCopy(src, scale.toDouble(), 100, dst, copyDst)

        private fun writeWithCopy(src: String, scale: Double, quality: Int, dst: String, copyDst: String): Boolean {
            val bitmap = BitmapFactory.decodeFile(src) ?: return false
            return writeWithCopy(bitmap, scale, quality, dst, copyDst)
        }

        private fun writeWithCopy(bitmap: Bitmap, scale: Double, quality: Int, dst: String, copyDst: String): Boolean {
            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()
            if (width <= 0 || height <= 0) return false
            val scaled = if (scale == 1.0) bitmap else Bitmap.createScaledBitmap(bitmap, width, height, true)
            val format = when (dst.substringAfterLast('.', "").lowercase()) {
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }
            if (!write(scaled, format, quality.coerceIn(0, 100), dst)) return false
            if (copyDst.isNotEmpty()) File(dst).copyTo(File(copyDst), true)
            return true
        }

        private fun write(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, dst: String): Boolean =
            FileOutputStream(dst).use { bitmap.compress(format, quality, it) }
    }
}
