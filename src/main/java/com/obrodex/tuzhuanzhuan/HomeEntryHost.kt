package com.obrodex.tuzhuanzhuan

/** Holds the home entries (the home banner's pages) and the callback their clicks go to. */
interface HomeEntryHost {
    val hostCallback: HostCallback?
}
