package com.hd.trans.share;

/** The signed-in account a request may carry (none in the module: both stay empty). */
public class ProfileApp {
    private String login_account;
    private String login_token;

    public String getLogin_account() {
        return login_account;
    }

    public String getLogin_token() {
        return login_token;
    }
}
