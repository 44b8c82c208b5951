package com.obrodex.tuzhuanzhuan;

import android.app.Activity;

/**
 *  do nothing implementation of {@link ActivityCallback}
 */
public final class NoOpActivityCallback implements ActivityCallback {
    /**
     * Accepts any activity and does nothing with it.
     */
    @Override
    public void onActivity(Activity activity) {
        // do nothing
    }
}
