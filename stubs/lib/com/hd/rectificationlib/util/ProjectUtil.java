package com.hd.rectificationlib.util;

import android.os.SystemClock;

/** Stand-in for a helper of the maker's private library com.hd.rectificationlib (not to be had): called members only. */
public final class ProjectUtil {
    private static long lastClick;

    private ProjectUtil() {
    }

    /** false for a tap within 500 ms of the last accepted one */
    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
