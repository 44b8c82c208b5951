/*
 * LiveData observer for the login activity that shows its loading dialog when the value is true
 * and dismisses it when false.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.Observer;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCLoginActivity;

import kotlin.jvm.internal.Intrinsics;

// Observer for LiveData
public final class LoginLoadingObserver implements Observer {
    public final RCLoginActivity activity;

    public final void onChanged(Object value) {
        RCLoginActivity loginActivity = this.activity;
        Boolean isLoading = (Boolean) value;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // A null value fails here with NullPointerException before it is unboxed in the if.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            loginActivity.getLoadingDialog().show();
        } else {
            loginActivity.getLoadingDialog().dismiss();
        }
    }

    public LoginLoadingObserver(RCLoginActivity activity) {
        this.activity = activity;
    }
}
