// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/** A layout the app adds to the login page, with the delegate that wires it. */
public final class AuthRegisterXmlConfig {
    public final int layoutId;
    public final AbstractPnsViewDelegate delegate;

    AuthRegisterXmlConfig(int layoutId, AbstractPnsViewDelegate delegate) {
        this.layoutId = layoutId;
        this.delegate = delegate;
    }

    public static final class Builder {
        private int layoutId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(layoutId, delegate);
        }
    }
}
