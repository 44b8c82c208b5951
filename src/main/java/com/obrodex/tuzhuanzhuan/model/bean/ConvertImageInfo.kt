/*
 * Describes an image file for conversion. On construction it reads the pixel size through magick's
 * ImageInfo and MagickImage and the file size in whole kilobytes. Callers then set scale, which
 * recomputes the target size from the original size. If reading throws, the exception is printed
 * and the object is still built.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import java.io.File
import magick.ImageInfo
import magick.MagickImage

class ConvertImageInfo(path: String? = null) {
    val path: String?
    var width = 0
    var height = 0
    var targetWidth: Int
    var targetHeight: Int
    var length: Long = 0
    var quality = 100
    var scale = 1f
        set(scale) {
            // Target size follows from the original size, e.g. 1000x800 at scale 0.5 gives
            // 500x400, and toInt truncates, so 0.333 on width 1000 gives 333.
            field = scale
            targetWidth = (width * scale).toInt()
            targetHeight = (height * scale).toInt()
        }

    init {
        // Both targets start from height, which is still 0 here, and take the real size only if
        // the image is read.
        targetHeight = height
        targetWidth = targetHeight
        this.path = path
        if (path != null) {
            try {
                val imageInfo = ImageInfo(path)
                val dimension = MagickImage(imageInfo).dimension
                width = dimension.width
                height = dimension.height
                targetWidth = width
                targetHeight = height
                // Integer division floors to whole kilobytes, e.g. 1500 bytes becomes 1.
                length = File(path).length() / 1024
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun toString(): String {
        return "ConvertImageInfo(path=$path, width=$width, height=$height, targetWidth=$targetWidth, targetHeight=$targetHeight, length=$length, quality=$quality, scale=$scale)"
    }
}
