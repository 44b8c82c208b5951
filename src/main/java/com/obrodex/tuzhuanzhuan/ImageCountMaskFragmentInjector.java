package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountMaskFragment;

/**
 * Injection entry point of the counting page (BaseHiltFragment2 casts its component to it).
 */
public interface ImageCountMaskFragmentInjector {
    void inject(ImageCountMaskFragment fragment);
}
