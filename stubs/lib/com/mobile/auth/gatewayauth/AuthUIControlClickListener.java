// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Clicks on the login page's own controls: a result code and a JSON of the page's state. */
public interface AuthUIControlClickListener {
    void onClick(String resultCode, Context context, String json);
}
