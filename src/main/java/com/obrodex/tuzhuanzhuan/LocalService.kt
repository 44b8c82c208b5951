package com.obrodex.tuzhuanzhuan

import android.graphics.Bitmap
import java.io.File

/**
 * Plain form written for the records data layer (issue 5): the local file service that
 * AppUtils.provideLocalRepository hands to LocalRepositoryImpl. The network layer (issue 4) adds the
 * members its repositories call.
 */
interface LocalService {
    suspend fun saveImageToFile(bitmap: Bitmap, name: String = "", recycle: Boolean = false): File
}
