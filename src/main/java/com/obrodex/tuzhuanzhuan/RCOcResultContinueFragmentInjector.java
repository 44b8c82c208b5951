package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCOcResultContinueFragment;

/**
 * Injection entry point for an RCOcResultContinueFragment (Hilt_RCOcResultContinueFragment); inject fills the
 * fragment's injected members.
 */
public interface RCOcResultContinueFragmentInjector {
    void inject(RCOcResultContinueFragment fragment);
}
