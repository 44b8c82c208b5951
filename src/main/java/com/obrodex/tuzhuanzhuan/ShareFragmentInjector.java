package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.ShareFragment;

/**
 * Injection entry point of the share sheet (HiltShareFragmentBase casts its component to it).
 */
public interface ShareFragmentInjector {
    void injectInto(ShareFragment fragment);
}
