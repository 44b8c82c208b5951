package com.obrodex.tuzhuanzhuan

import androidx.fragment.app.Fragment

/** Posted once the share sheet is laid out: slides the sheet's view up from the bottom of the window. */
class PendingShowRunnable(private val fragment: Fragment) : Runnable {
    override fun run() {
        val view = fragment.view ?: return
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(250).start()
    }
}
