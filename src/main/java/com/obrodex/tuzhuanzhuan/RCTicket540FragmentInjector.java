/*
 * Injection entry point that fills the dependencies of an RCTicket540Fragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicket540Fragment;

public interface RCTicket540FragmentInjector {
  void inject(RCTicket540Fragment fragment);
}
