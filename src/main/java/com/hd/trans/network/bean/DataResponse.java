package com.hd.trans.network.bean;

/**
 * The code and message every answer of the module's server carries: 10000 is success, 11002 an
 * account whose token is not (or no longer) valid.
 */
public class DataResponse {
    protected int code;
    protected String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResponseSuccess() {
        return code == 10000;
    }

    public boolean isTokenInvalid() {
        return code == 11002;
    }
}
