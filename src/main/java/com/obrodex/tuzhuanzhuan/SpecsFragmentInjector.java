package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecsFragment;

/** Injection entry point of SpecsFragment. */
public interface SpecsFragmentInjector {
    void injectSpecsFragment(SpecsFragment fragment);
}
