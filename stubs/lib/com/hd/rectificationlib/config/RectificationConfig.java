package com.hd.rectificationlib.config;

/**
 * Stand-in for the configuration of the maker's private library com.hd.rectificationlib (not to be had): the ways a
 * user can have signed in, which decide what the profile editor lets them change.
 */
public final class RectificationConfig {
    private RectificationConfig() {
    }

    public enum LoginType { PHONE_NUMBER, WECHAT, ONE_KEY, NONE }
}
