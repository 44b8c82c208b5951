package com.obrodex.tuzhuanzhuan.utils

import com.obrodex.tuzhuanzhuan.utils.save2Gallery as saveAll

/** Copies pictures into the album folder (save2Gallery) under the name the callers use. */
object ImageUtil {
    suspend fun save2Gallery(vararg path: String): ArrayList<String> = saveAll(arrayOf(*path))
}
