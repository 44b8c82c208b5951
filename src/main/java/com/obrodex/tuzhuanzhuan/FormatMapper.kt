package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap

/** Maps an image type or format name to the Bitmap encoder that writes it (PNG, WEBP, else JPEG). */
object FormatMapper {
    @JvmStatic
    fun toFormat(type: String): Bitmap.CompressFormat = when (type.uppercase()) {
        "PNG", "PNG8", "PNG24", "PNG32", "PNG48", "PNG64", "APNG" -> Bitmap.CompressFormat.PNG
        "WEBP" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }

    @JvmStatic
    fun toCompressFormat(name: String): Bitmap.CompressFormat = toFormat(name)
}
