package com.hd.rectificationlib.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the cached profile of the maker's private library com.hd.rectificationlib (not to be had): the
 * last known birthday, nickname, sex and head picture url, kept in a SharedPreferences file.
 */
public class LibProfile {
    private final SharedPreferences prefs;

    public LibProfile(Context context) {
        prefs = context.getSharedPreferences("rectification_profile", Context.MODE_PRIVATE);
    }

    public String getBirthday() { return prefs.getString("birthday", ""); }
    public void setBirthday(String value) { prefs.edit().putString("birthday", value).apply(); }
    public String getNickName() { return prefs.getString("nickName", ""); }
    public void setNickName(String value) { prefs.edit().putString("nickName", value).apply(); }
    public String getSex() { return prefs.getString("sex", ""); }
    public void setSex(String value) { prefs.edit().putString("sex", value).apply(); }
    public String getHeadUrl() { return prefs.getString("headUrl", ""); }
    public void setHeadUrl(String value) { prefs.edit().putString("headUrl", value).apply(); }
}
