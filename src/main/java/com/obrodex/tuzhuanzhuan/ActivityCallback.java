/*
 * Interface with one method, onActivity, that is handed an Activity instance.
 */
package com.obrodex.tuzhuanzhuan;

import android.app.Activity;

public interface ActivityCallback {
    public void onActivity(Activity activity);
}
