package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.Observer;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCLoginActivity;

/** The one-key login screen's state: 2 (its page finished, or a request failed) closes the screen. */
public final class PaymentObserver implements Observer<Integer> {
    public final RCLoginActivity activity;

    public PaymentObserver(RCLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        if (state != null && state == 2) {
            activity.finish();
        }
    }
}
