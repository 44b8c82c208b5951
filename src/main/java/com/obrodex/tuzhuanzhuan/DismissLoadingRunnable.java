/*
 * Carries an activity and a callback to a later run, where both go to
 * TransBaseActivity.dismissLoadingFor. Nothing else happens here, so when the dismissal happens
 * depends on where this runnable is posted.
 */
package com.obrodex.tuzhuanzhuan;

import com.hd.trans.ui.base.TransBaseActivity;

import app.ui.helper.Callback;

/** Closes an activity's loading dialog later (TransBaseActivity.hideLoadingDelayed), then runs the callback. */
public class DismissLoadingRunnable implements Runnable {
    private final TransBaseActivity activity;
    private final Callback callback;

    public DismissLoadingRunnable(TransBaseActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        TransBaseActivity.dismissLoadingFor(activity, callback);
    }
}
