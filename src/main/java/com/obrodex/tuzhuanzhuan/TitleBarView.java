package com.obrodex.tuzhuanzhuan;

/** A screen's title bar: its text, level and visibility (ChainedCallback is the one the builders make). */
public interface TitleBarView {
    void setText(String text);

    void setLevel(int level);

    void setVisibility(int visibility);
}
