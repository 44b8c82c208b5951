/*
 * Keeps a shared ActivityStack of live activities: each created activity is pushed and each
 * destroyed one is removed. Both callbacks lazily create the stack under a lock on the
 * ActivityStack class. When a destruction leaves the stack empty, it asks TransInit to release its
 * NLS client.
 */
package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.hd.trans.ui.base.TransInit

/**
 * 跟踪Activity栈，全部销毁后释放NlsClient
 */
class ActivityLifecycleHandler :Application.ActivityLifecycleCallbacks{
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(ActivityStack::class.java) {
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack()
            }
        }
        ActivityStack.instance!!.activities.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(ActivityStack::class.java) {
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack()
            }
        }
        ActivityStack.instance!!.activities.remove(activity)
        // The instance is checked again after the removal, so the size read below never
        // dereferences null.
        synchronized(ActivityStack::class.java) {
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack()
            }
        }
        // 所有Activity都已销毁
        if(ActivityStack.instance!!.activities.size == 0){
            // Any Throwable from the release is logged and swallowed, so the destroy callback
            // always returns normally.
            try { TransInit.releaseNlsClient() } catch (t : Throwable) {
                Log.e("TAG", "RecognizeApp: ", t)
            }
        }
    }
}
