package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The activity lifecycle callbacks App registers: counts the started activities and tells the listeners each
 *  time the app comes back to the foreground after all its activities had stopped. */
class AppLifecycle : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var inBackground = false
    val foregroundListeners = ArrayList<() -> Unit>()

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && inBackground) {
            inBackground = false
            foregroundListeners.forEach { it() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) inBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        val instance = AppLifecycle()
    }
}
