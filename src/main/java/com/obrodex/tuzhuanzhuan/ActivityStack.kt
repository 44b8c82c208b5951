package com.obrodex.tuzhuanzhuan

import android.app.Activity
import java.util.Stack

/** The live activities: ActivityLifecycleHandler creates the one instance, pushes each activity and removes it when destroyed. */
class ActivityStack {
    val activities = Stack<Activity>()

    companion object {
        @JvmStatic
        var instance: ActivityStack? = null
    }
}
