package com.obrodex.tuzhuanzhuan;

/** Handler variable of ContentBinding: the actions of its six buttons. */
public interface ContentHandler {
    void confirm();

    void edit();

    void delete();

    void share();

    void move();

    void cancel();
}
