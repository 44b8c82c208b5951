package com.hd.trans.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.hd.trans.track.TrackerListener;

/**
 * Start-up of the translation module: the host hands it its application context and, optionally,
 * the theme colour its screens are tinted with.
 */
public class TransInit {

    private static Context transApplicationContext;

    private static int primaryColor = Color.parseColor("#725e82");

    /** Page views and clicks of the module's screens go to the log (no analytics service here). */
    private static final TrackerListener trackerListener = new TrackerListener() {
        @Override
        public void click(String str, String str2) {
            Log.d("TransTracker", "click " + str + " " + str2);
        }

        @Override
        public void count(String str, String str2) {
            Log.d("TransTracker", "count " + str + " " + str2);
        }

        @Override
        public void view(String pageName) {
            Log.d("TransTracker", "view " + pageName);
        }
    };

    private final Context context;

    private String themeColor;

    private TransInit(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TransInit Builder(Context context) {
        return new TransInit(context);
    }

    public TransInit setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public void build() {
        transApplicationContext = context;
        if (themeColor != null) {
            primaryColor = Color.parseColor(themeColor);
        }
    }

    public static Context getTransApplicationContext() {
        return transApplicationContext;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    /** The host application's icon, for the module's notifications. */
    public static int getAppIconResourceId() {
        return transApplicationContext.getApplicationInfo().icon;
    }

    public static TrackerListener getTrackerListener() {
        return trackerListener;
    }

    /** The speech client keeps no connection between recognitions here, so there is nothing to reset. */
    public static void resetNlsClient() {
    }

    public static void releaseNlsClient() {
    }
}
