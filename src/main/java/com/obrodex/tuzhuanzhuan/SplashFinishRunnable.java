/*
 * Runnable that closes the given splash activity when run; the Kotlin null check throws before
 * finish if the activity reference is null.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;

import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity;

public final class SplashFinishRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashFinishRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        Activity splashActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.finish();
    }
}
