/*
 * Injection entry point that fills the dependencies of a SearchSpecFragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecFragment;

public interface SearchSpecInjector {
  void inject(SearchSpecFragment fragment);
}
