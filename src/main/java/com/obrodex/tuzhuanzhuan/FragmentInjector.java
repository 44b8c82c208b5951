package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecTabFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore;

/** Injection entry point of fragments on the Hilt bases. */
public interface FragmentInjector {
    void injectSpecTabFragment(SpecTabFragment fragment);

    void inject(HomeToolsFragmentMore fragment);
}
