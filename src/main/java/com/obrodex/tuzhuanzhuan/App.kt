package com.obrodex.tuzhuanzhuan

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.hd.trans.ui.base.TransInit
import com.obrodex.frame.utils.BetterToast
import com.tencent.mmkv.MMKV
import timber.log.Timber

/** The application: context holders, preferences store, routes, and the one injection component. */
class App : Application() {
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        context = this
        AppUtils.context = this
        AppUtils.toast = BetterToast(this)
        MMKV.initialize(this)
        AppUtils.prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        AppUtils.prefsEditor = AppUtils.prefs.edit()
        TransInit.Builder(this).build()
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        registerActivityLifecycleCallbacks(AppLifecycle.instance)
        initRouter()
        component = AppComponent(this)
    }

    /** What arouter-register's build plugin would inject into LogisticsCenter.loadRouterMap(): ARouter cannot
     *  scan dex files here. Must run before ARouter.init: init's afterInit() already navigates. */
    private fun initRouter() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app", "Interceptors\$\$app")) {
            val route = "com.alibaba.android.arouter.routes.ARouter\$\$$name"
            // a table not yet in the build would fail inside register, before ARouter's logger exists
            if (runCatching { Class.forName(route) }.isSuccess) register.invoke(null, route)
        }
        ARouter.init(this)
        // Robolectric keeps ARouter's statics across Applications: navigation() without a context uses this one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }
}
