/*
 * Three event hooks; SimulHomeActivity calls view with a page name each time it starts.
 */
package com.hd.trans.track;

public interface TrackerListener {
    void click(String str, String str2);

    void count(String str, String str2);

    void view(String pageName);
}
