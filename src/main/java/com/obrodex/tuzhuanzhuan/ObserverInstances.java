package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.Observer;

/** Shows a view model's error messages as toasts; holds no state, so one instance serves every screen. */
public final class ObserverInstances implements Observer<String> {
    public static final ObserverInstances INSTANCE = new ObserverInstances();

    @Override
    public void onChanged(String message) {
        AppUtils.showToastMessage(message);
    }
}
