package com.obrodex.tuzhuanzhuan

import java.io.File

/** What the saving of a picture for upload reports: its start, its failure, and the saved file. */
interface ImageSaveListener {
    fun onStart()
    fun onError(e: Throwable?)
    fun onSuccess(file: File?)
}
