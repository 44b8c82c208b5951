/*
 * Reports a download's result: a string and Uri, or the exception.
 */
package com.obrodex.tuzhuanzhuan

import android.net.Uri

interface DownloadCallback {
    fun onSuccess(s: String, uri: Uri)
    fun onError(e: Exception)
}
