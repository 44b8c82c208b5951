/*
 * Lifecycle Observer that ignores the new value and makes the held HomeFragmentNew refresh on
 * every change it is notified of.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.Observer;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew;

public final class HomeFragmentObserver implements Observer {
    public final HomeFragmentNew fragment;

    public HomeFragmentObserver(HomeFragmentNew homeFragmentNew) {
        this.fragment = homeFragmentNew;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.refresh();
    }
}
