/*
 * Closes the picker first, then passes only the first picked path to onResult. An empty list or a
 * null onResult delivers nothing.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import com.obrodex.album.AlbumHelper
import java.util.ArrayList

class ToSelectVideoResultLambda(private val onResult: ((result: String) -> Unit)?) :
    (Activity, ArrayList<String>) -> Unit {
    override fun invoke(activity: Activity, mediaItems: ArrayList<String>) {
        AlbumHelper.exitWithResult(activity)
        if (mediaItems.isNotEmpty()) {
            onResult?.invoke(mediaItems[0])
        }
    }
}
