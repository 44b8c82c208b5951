/*
 * Single-method callback that is handed a MainActivity instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity;

public interface MainActivityCallback {
    void onMainActivityReady(MainActivity mainActivity);
}
