/*
 * Single-method contract that an implementation fulfils by acting on a given RCV550PuzzleFragment.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment;

public interface PuzzleFragmentInjector {
    void injectInto(RCV550PuzzleFragment fragment);
}
