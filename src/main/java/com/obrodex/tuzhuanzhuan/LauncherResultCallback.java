package com.obrodex.tuzhuanzhuan;

import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.obrodex.frame.base.ActivityResultLauncher;

public final class LauncherResultCallback implements ResultCallback {
    public final ActivityResultLauncher launcher;

    @Override
    public final void onActivityResult(Object obj) {
        // The result must be an ActivityResult. Any other type throws here.
        ActivityResult result = (ActivityResult) obj;
        Log.d("ActivityResultLauncher", "onActivityCreate() called2");
        UnaryFunction callback = launcher.resultCallback;
        // With no callback set, the result is only logged and then dropped.
        if (callback != null) {
            callback.invoke(result);
        }
    }

    public LauncherResultCallback(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }
}
