/*
 * Returns a file's MD5, sampled for files larger than 20971520 bytes and hashed in full otherwise.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.obrodex.tuzhuanzhuan.Md5Utils

import java.io.File
import java.io.IOException

//大图用取样算法
fun enlargedPhotoMd5(item: File): String{
    return try {
        // 20MB
        if (item.length() > 20971520L){
            Md5Utils.md5Sampled(item)
        }else{
            Md5Utils.md5Full(item)
        }
    } catch (e: IOException) {
        // If reading fails with an IOException, the result is an empty string.
        e.printStackTrace()
        ""
    }
}
