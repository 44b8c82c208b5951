/*
 * Declares four void methods, each taking one fragment type to be filled in by an implementation;
 * three share the name inject and the compiler picks among them by the argument's static type,
 * while SpecTabFragment's method has its own name.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecTabFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore;
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingResultPreviewFragment;
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountModelsFragment;

/** Injection entry point of fragments on the Hilt bases. */
public interface FragmentInjector {
    void injectSpecTabFragment(SpecTabFragment fragment);

    void inject(HomeToolsFragmentMore fragment);

    void inject(ImageCountModelsFragment fragment);

    void inject(PictureProcessingResultPreviewFragment fragment);
}
