/*
 * Callback contract whose single method receives an RCSettingFragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSettingFragment;

public interface SettingFragmentListener {
    void onSettingChanged(RCSettingFragment fragment);
}
