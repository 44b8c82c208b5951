/*
 * Lists the integer codes for image conversion modes, numbered 1 to 9. They cover format change,
 * compressing or resizing one or many images, PNG/JPG swaps, and HEIC or RAW conversion.
 */
package com.obrodex.tuzhuanzhuan.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class ImageConvertType {
    companion object {
        //转格式
        const val convert = 1

        //单张压缩
        const val single_compress = 2

        //多张压缩
        const val multiple_compress = 3
        //单张改大小
        const val single_resize = 4


        //多张改大小
        const val multiple_resize = 5


        //PNG转JPG
        const val png_2_jpg = 6
        //JPG转PNG
        const val jpg_2_png = 7

        //苹果HEIC转其他的
        const val heic_2_other = 8


        const val raw_to_other = 9

    }
}
