package com.obrodex.tuzhuanzhuan

import java.util.concurrent.ScheduledThreadPoolExecutor

internal object ExecutorPolicyCompat {
    // Looked up reflectively; null when the runtime does not provide it
    val removeOnCancelPolicyMethod = try {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.java)
    } catch (e: Throwable) {
        // Every Throwable is caught, so a security or linkage error also yields null instead of
        // failing initialization.
        null
    }

}
