package com.solnero.sensors;

import android.app.Application;

/**
 * Stand-in for the tracker factory of the maker's analytics wrapper com.solnero.sensors (hosted analytics: not
 * rebuilt): getSensorsTracker() is null until createInstance has run, as the app's callers expect.
 */
public class SensorsTrackerFactory {
    private static SensorsTracker tracker;

    public static synchronized void createInstance(Application application, boolean debug, UrlManager urls, boolean encrypt) {
        if (tracker == null) {
            tracker = new SensorsTracker();
        }
    }

    public static SensorsTracker getSensorsTracker() {
        return tracker;
    }
}
