// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

/** Told which banner page was tapped. */
public interface OnPageClickListener {
    void onItemClick(int position);
}
