package com.hd.trans.limit4Use;

/** Sets all limit rules at once (Limit4Use.setLimitAllRule runs it off the main thread). */
public interface LimitSettingAll {
    void setting();
}
