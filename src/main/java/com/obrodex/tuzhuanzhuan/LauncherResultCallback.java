/*
 * Passes an activity result to the launcher's onResult Kotlin function, if one is set, after
 * logging a debug line.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obrodex.frame.base.ActivityResultLauncher;

public final class LauncherResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityResultLauncher launcher;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        Log.d("ActivityResultLauncher", "onActivityCreate() called2");
        // The callback is read when the result arrives, so one assigned after construction is
        // still used. If it is null, the result is dropped.
        kotlin.jvm.functions.Function1<ActivityResult, kotlin.Unit> callback = launcher.getOnResult();
        if (callback != null) {
            callback.invoke(result);
        }
    }

    public LauncherResultCallback(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }
}
