package com.obrodex.tuzhuanzhuan

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's way to open a route: ARouter's postcard for the path, under the names the callers use. */
object Router {
    @JvmStatic fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** back to the main screen after a job: clears the screens above it */
    @JvmStatic fun buildClearTask(path: String): Postcard =
        build(path).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    @JvmStatic fun buildPath(path: String) = build(path)
    @JvmStatic fun buildMain(path: String) = build(path)
    @JvmStatic fun buildNamed(path: String) = build(path)
    @JvmStatic fun buildRoute(path: String) = build(path)
    @JvmStatic fun buildWith(path: String) = build(path)
    @JvmStatic fun create(path: String) = build(path)
    @JvmStatic fun open(path: String) = build(path)
    @JvmStatic fun path(path: String) = build(path)
    @JvmStatic fun postcard(path: String) = build(path)
    @JvmStatic fun route(path: String) = build(path)
    @JvmStatic fun router(path: String) = build(path)
}
