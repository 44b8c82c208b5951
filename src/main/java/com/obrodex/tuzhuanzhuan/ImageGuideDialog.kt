package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.app.Dialog

/** Shows once how a drag across the album grid checks several pictures; its button closes it. */
class ImageGuideDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(com.obrodex.album.R.layout.album_hint)
        requireViewById<android.view.View>(com.obrodex.album.R.id.sure_albumHint).setOnClickListener { dismiss() }
    }
}
