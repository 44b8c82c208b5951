/*
 * Callback that receives an RCCropTranFragment instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropTranFragment;

public interface CropFragmentListener {
   void onCropFragment(RCCropTranFragment fragment);
}
