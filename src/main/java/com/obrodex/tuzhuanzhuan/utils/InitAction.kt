/*
 * Runs startup analytics when invoked. It creates the Sensors tracker with ad analysis mode on and
 * tracks a launch. LaunchTracker starts unless the current process name is found and does not end
 * with the app package. It then routes album events to SensorsHelper and passes the startup-time
 * task to trackTask2.
 */
package com.obrodex.tuzhuanzhuan.utils

import android.app.Application
import android.text.TextUtils
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.UrlManager
import com.solnero.sensors.bean.HdContextProperties
import com.obrodex.album.AlbumHelper
import com.obrodex.tuzhuanzhuan.AppLifecycle
import com.obrodex.tuzhuanzhuan.LaunchTracker
import com.obrodex.tuzhuanzhuan.SensorsHelper

class InitAction(private val application: Application) : Function0<Unit> {
    override fun invoke() {
        run {
            try {
                SensorsTrackerFactory.createInstance(application, false, UrlManager(), false)
                SensorsTrackerFactory.getSensorsTracker().isOpenAdsAnalysMode(true)
                SensorsTrackerFactory.getSensorsTracker()
                    .trackLaunch(application, HdContextProperties())
                // Starts as true, so launch tracking still starts if the process name is missing
                // or the lookup throws.
                var processFlag = true
                try {
                    val currentPid = android.os.Process.myPid()
                    val activityManager = application.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                    val processName = activityManager.runningAppProcesses?.firstOrNull { it.pid == currentPid }?.processName ?: ""
                    if (!TextUtils.isEmpty(processName)) {
                        // The match ignores case, so a secondary process such as
                        // com.obrodex.tuzhuanzhuan:push fails the check while the main process
                        // passes.
                        processFlag = processName.endsWith("com.obrodex.tuzhuanzhuan", true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Launch tracking only starts in the app's own process
                if (processFlag) {
                    LaunchTracker(AppLifecycle.instance).start(application)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each album event id goes to trackClick under the fixed label 相册.
        AlbumHelper.scEvent = { eventId ->
            SensorsHelper.instance.trackClick(
                "相册",
                name = eventId
            )
        }
        SensorsHelper.instance.trackTask2("应用程序启动时间")
    }
}
