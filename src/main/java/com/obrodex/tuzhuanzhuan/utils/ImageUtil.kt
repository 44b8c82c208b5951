package com.obrodex.tuzhuanzhuan.utils

/** The image helpers the screens call by object: saving to the photo album (save2Gallery in Save2Gallery.kt). */
object ImageUtil {
    /** Copies each image into the app's recognise folder and has the media scanner add the copies to the album. */
    suspend fun save2Gallery(vararg paths: String): ArrayList<String> =
        com.obrodex.tuzhuanzhuan.utils.save2Gallery(arrayOf(*paths))
}
