/*
 * Callbacks per action type: a rule check, success with count and time, and an interception.
 */
package com.hd.trans.limit4Use;

public interface Limit4UseListenner {
    boolean rule(int type);

    void success(int type,int count,long time);

    void intercept(int type);
}
