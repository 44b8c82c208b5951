package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.SpecResp

/** The ID-photo repository (IdPhotoRepoImpl): the server's spec list, cut-out photos by spec or size, print sheets. */
interface IdPhotoRepository {
    /** The uniform specs of tab (all tabs when null). */
    suspend fun getSpec(tab: Int?): SpecResp

    /** The photo at path turned upright by its EXIF rotation; the new file's path. */
    suspend fun rotate(path: String): String

    /** A cut-out photo of the given pixel size; the downloaded file's path. */
    suspend fun getCustomMask(uid: String, token: String, path: String, width: Int, height: Int, number: Int): String

    /** A cut-out photo of the spec specialMode; the downloaded file's path. */
    suspend fun getMask(uid: String, token: String, path: String, specialMode: String, width: Int, height: Int): String

    suspend fun loadLocalImage(path: String): String?

    /** A print sheet filled with copies of the photo at path. */
    suspend fun makePrintPhoto(path: String): String?
}
