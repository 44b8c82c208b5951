/*
 * Installs one shared instance as the process-wide default uncaught-exception handler, logs each
 * uncaught throwable with its thread name, then passes it on so the earlier handler still runs.
 */
package com.hd.trans.framework.tools;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception with its stack trace before handing it to the handler that was
 * installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The identity check keeps a second init from storing this instance as its own previous
        // handler, which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "uncaught in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
