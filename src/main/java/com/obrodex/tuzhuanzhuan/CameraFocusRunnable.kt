/*
 * Reacts to a finished camera focus-and-metering future by showing the focus view's success or
 * failed image and then, after one second, posting the matching follow-up runnable on that view's
 * handler.
 */
package com.obrodex.tuzhuanzhuan

import androidx.camera.core.FocusMeteringResult
import com.google.common.util.concurrent.ListenableFuture
import com.obrodex.album.camerax.CameraFragment

class CameraFocusRunnable(private val future: ListenableFuture<*>, private val fragment: CameraFragment) : Runnable {
    override fun run() {
        try {
            // get() blocks until the future completes; a failed future or a value that is not a
            // FocusMeteringResult throws and ends in the catch below.
            val result = future.get() as FocusMeteringResult
            // Process the result
            if (result.isFocusSuccessful) {
                val runnable = SuccessFocusRunnable(fragment.focusView)
                fragment.focusView.setImageResource(fragment.focusView.focusSucceedImg)
                // A null token clears every pending callback on the handler, so a follow-up queued
                // by an earlier focus cannot fire over this one.
                fragment.focusView.mFocusHandler.removeCallbacksAndMessages(null)
                fragment.focusView.mFocusHandler
                    .postDelayed(runnable, 1000)
            } else {
                val runnable = FailedFocusRunnable(fragment.focusView)
                fragment.focusView.setImageResource(fragment.focusView.focusFailedImg)
                fragment.focusView.mFocusHandler.removeCallbacksAndMessages(null)
                fragment.focusView.mFocusHandler
                    .postDelayed(runnable, 1000)
            }
        } catch (e: Exception) {
            // Handle exceptions
            e.printStackTrace()
        }
    }
}
