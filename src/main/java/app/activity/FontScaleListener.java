/*
 * Refreshes AppUtils.scaledDensity from the application's display metrics when a configuration
 * change reports a positive font scale; memory warnings are ignored.
 */
package app.activity;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.util.AppUtils;

/**
 * Keeps AppUtils.adaptScreen's scaled density in step when the user changes the system font size.
 */
public class FontScaleListener implements ComponentCallbacks {
    private final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration or a font scale of zero or less keeps the stored density.
        if (newConfig != null && newConfig.fontScale > 0) {
            AppUtils.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {
    }
}
