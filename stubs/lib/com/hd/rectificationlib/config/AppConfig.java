package com.hd.rectificationlib.config;

import android.graphics.Color;

import com.obrodex.tuzhuanzhuan.ApiHost;
import com.obrodex.tuzhuanzhuan.AppPreferences;
import com.obrodex.tuzhuanzhuan.model.bean.RCUser;

/**
 * Stand-in for the settings of the maker's private library com.hd.rectificationlib (not to be had). The library
 * was handed the host app's server, sign-in and theme; the first commit holds no such hand-over, so this one reads
 * them from the host: its signed-in account (AppPreferences) and its server (ApiHost). Called members only, plus
 * the account the repository sends.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /** how the host's user signed in */
    public static RectificationConfig.LoginType getLoginType() {
        switch (AppPreferences.INSTANCE.getLastLoginType()) {
            case PHONE: return RectificationConfig.LoginType.PHONE_NUMBER;
            case WECHAT: return RectificationConfig.LoginType.WECHAT;
            case ONEKEY: return RectificationConfig.LoginType.ONE_KEY;
            default: return RectificationConfig.LoginType.NONE;
        }
    }

    public static int getThemeColor() {
        return Color.WHITE;
    }

    /** the account server the host uses */
    public static String getBaseUrl() {
        return ApiHost.of("https://app-api.example/");
    }

    /** the host's signed-in account (name and token) */
    public static RCUser getUser() {
        return AppPreferences.INSTANCE.getUserInfo();
    }
}
