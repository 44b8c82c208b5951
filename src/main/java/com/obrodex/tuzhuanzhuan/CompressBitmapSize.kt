package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun compressBitmapSize(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, baos: ByteArrayOutputStream): Int {
    // 读出图片大小
    bitmap.compress(format, quality, baos)
    val size = baos.size()
    baos.reset()
    return size
}
