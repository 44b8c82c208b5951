// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The login page helper, one per app. No carrier can confirm the phone's number here, so a token request
 * always fails with code "unavailable" and the login page never opens.
 */
public final class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Views added by code: this helper takes none, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    /** Asks for the token that opens the login page: answered at once, with the failure. */
    public void getLoginToken(Context context, int timeoutMillis) {
        TokenResultListener listener = authListener;
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"unavailable\",\"msg\":\"one-key login is not available\"}");
        }
    }

    /** The login page never opens here: nothing to close. */
    public void quitLoginPage() {
    }

    /** The login page never opens here: no loading shown on it. */
    public void hideLoginLoading() {
    }
}
