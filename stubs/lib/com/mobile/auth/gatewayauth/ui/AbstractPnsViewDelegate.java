// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** The app's part of the login page: told of its view once inflated; looks views up in it. */
public abstract class AbstractPnsViewDelegate {
    View view;

    public abstract void onViewCreated(View view);

    public <T extends View> T findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }
}
