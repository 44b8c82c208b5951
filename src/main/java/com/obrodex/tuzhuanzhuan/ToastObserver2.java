/*
 * Stateless singleton Observer that shows each changed value as a toast through the shared
 * AppUtils.toast.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.Observer;

import com.obrodex.frame.utils.BetterToast;

import java.util.Objects;

/**
 * Toast的观察者
 */
public final class ToastObserver2 implements Observer {
    public static final ToastObserver2 INSTANCE = new ToastObserver2();

    @Override
    public final void onChanged(Object it) {
        // The value is unboxed as an Integer, so a null or non-Integer value throws.
        int result = (int)it;
        BetterToast toast = AppUtils.toast;
        Objects.requireNonNull(toast);
        toast.show(result);
    }
}
