package com.obrodex.tuzhuanzhuan

import android.view.View
import com.obrodex.album.camerax.FocusImageView

/** Hides the focus frame once a failed focus has been shown. */
class FailedFocusRunnable(private val focusView: FocusImageView) : Runnable {
    override fun run() {
        focusView.visibility = View.GONE
    }
}
