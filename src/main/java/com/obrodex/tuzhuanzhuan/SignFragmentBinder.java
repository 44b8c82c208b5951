/*
 * Single-method contract for binding an RCCreateSignFragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCreateSignFragment;

public interface SignFragmentBinder {
    void bindSignFragment(RCCreateSignFragment fragment);
}
