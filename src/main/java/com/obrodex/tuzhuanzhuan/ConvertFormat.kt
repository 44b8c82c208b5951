package com.obrodex.tuzhuanzhuan

/** The output an ImageSaver2 writes: the file's extension (MIME subtype), its encoder by name, and the quality. */
object ConvertFormat {
    /** extension of the output, e.g. "png"; empty = the saver's default */
    @JvmField var format: String = ""

    /** name of the Bitmap.CompressFormat that encodes it */
    @JvmField var compressFormat: String = ""

    @JvmField var mQuality: Int = 100

    fun setExtension(extension: String) {
        format = extension
    }

    fun setFormat(name: String) {
        compressFormat = name
    }
}
