/*
 * Keeps shared album state (the pick-result callback, media items and an event hook) plus a helper
 * that closes a picker screen.
 */
package com.obrodex.album

import android.app.Activity
import android.content.Intent
import com.obrodex.album.bean.MediaItem

object AlbumHelper {
    var onPickResult: ((Activity, ArrayList<String>) -> Unit)? = null
    var mediaItems: List<MediaItem>? = null

    var scEvent: (eventName: String) -> Unit = {}

    /**
     * Returns RESULT_OK with the extra "exit" set to true, then finishes the activity.
     */
    fun exitWithResult(context: Activity) {
        val intent = Intent()
        intent.putExtra("exit", true)
        context.setResult(Activity.RESULT_OK, intent)
        context.finish()
    }
}
