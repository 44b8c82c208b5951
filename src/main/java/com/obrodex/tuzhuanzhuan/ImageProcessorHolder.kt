package com.obrodex.tuzhuanzhuan

/** The uploader the watermark-removal screen hands its pictures to. */
object ImageProcessorHolder {
    @JvmField
    var uploader: WatermarkUploader? = WatermarkUploader()
}
