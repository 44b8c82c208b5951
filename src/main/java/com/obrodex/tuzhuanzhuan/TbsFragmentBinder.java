/*
 * Single-method contract for binding a TbsFragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.TbsFragment;

public interface TbsFragmentBinder {
    void bindTbsFragment(TbsFragment fragment);
}
