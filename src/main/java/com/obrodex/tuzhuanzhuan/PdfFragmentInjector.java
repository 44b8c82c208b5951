package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchPDFFragment;

/**
 * Injection entry point whose only target is RCSearchPDFFragment.
 */
public interface PdfFragmentInjector {
    void inject(RCSearchPDFFragment fragment);
}
