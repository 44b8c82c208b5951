package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCIDListFragment;

/**
 * Injection entry point whose only target is RCIDListFragment.
 */
public interface ListFragmentInjector {
    void inject(RCIDListFragment fragment);
}
