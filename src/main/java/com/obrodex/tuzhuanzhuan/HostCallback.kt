package com.obrodex.tuzhuanzhuan

/** What a home entry's host hands its clicks to (HomeFragmentHolder: the home tab). */
interface HostCallback
