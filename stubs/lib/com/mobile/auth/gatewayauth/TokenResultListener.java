// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth;

/** Receives the token request's outcome as JSON (see model.TokenRet). */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
