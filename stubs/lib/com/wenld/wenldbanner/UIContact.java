// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

/** The banner's parts that its indicator is joined to. */
public class UIContact {
    public WenldViewPager viewPager;
    public DefaultPageIndicator<?> indicator;
}
