/*
 * Declares the single method that injects dependencies into a SplashActivity.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity;

public interface SplashActivityComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
