package com.obrodex.tuzhuanzhuan;

import timber.log.Timber;

/** The translation module's log: messages go to Timber at debug level. */
public final class LogHub {
    public static final LogHub LOGGER = new LogHub();

    public void log(String message, Object... args) {
        Timber.d(message, args);
    }
}
