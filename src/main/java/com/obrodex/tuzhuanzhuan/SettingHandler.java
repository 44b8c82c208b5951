package com.obrodex.tuzhuanzhuan;

/** Handler variable of PageSettingBinding: the actions its clickable views run. */
public interface SettingHandler {
    void exit();

    void report();

    void finish();

    void select();

    void generate();
}
