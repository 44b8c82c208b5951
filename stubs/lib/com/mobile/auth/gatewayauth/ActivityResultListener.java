// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
