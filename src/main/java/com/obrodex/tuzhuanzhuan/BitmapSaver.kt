package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import java.io.File

/** Writes a bitmap to a file in the format its extension names (PNG, WEBP, else JPEG). */
object BitmapSaver {
    @JvmStatic
    fun save(path: String, bitmap: Bitmap) {
        val file = File(path).apply { parentFile?.mkdirs() }
        val format = when (file.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        file.outputStream().use { bitmap.compress(format, 95, it) }
    }
}
