/*
 * Single-method callback that is handed a HomeFragmentNew instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew;

public interface HomeFragmentCallback {
    void onHomeReady(HomeFragmentNew fragment);
}
