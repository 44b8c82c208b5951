/*
 * Holds a final reference to a HomeFragmentNew as a HostCallback implementation and adds no
 * behaviour of its own.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew;

public final class HomeFragmentHolder implements HostCallback {
    public final HomeFragmentNew fragment;

    public HomeFragmentHolder(HomeFragmentNew homeFragmentNew) {
        this.fragment = homeFragmentNew;
    }
}
