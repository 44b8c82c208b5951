package com.obrodex.tuzhuanzhuan

import android.app.Application
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties

/** Tracks the later launches (InitAction tracks the first): each return of the app to the foreground. */
class LaunchTracker(private val lifecycle: AppLifecycle) {
    fun start(application: Application) {
        lifecycle.foregroundListeners.add {
            SensorsTrackerFactory.getSensorsTracker()?.trackLaunch(application, HdContextProperties())
        }
    }
}
