package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.obrodex.album.camerax.CameraFragment

/** The shutter feedback: the camera window flashes white for a moment after a photo is taken. */
class CaptureFeedbackRunnable(private val fragment: CameraFragment) : Runnable {
    override fun run() {
        val container = fragment.container
        container.foreground = ColorDrawable(Color.WHITE)
        container.postDelayed({ container.foreground = null }, 50)
    }
}
