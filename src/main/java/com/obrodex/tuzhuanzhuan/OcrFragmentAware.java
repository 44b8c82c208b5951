/*
 * Interface for objects that accept a MultipleConvertOcrFragment through setFragment.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertOcrFragment;

public interface OcrFragmentAware {

  void setFragment(MultipleConvertOcrFragment fragment);
}
