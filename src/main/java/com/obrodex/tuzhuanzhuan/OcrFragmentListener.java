/*
 * Callback interface with one method that receives a MultipleImageOcrFragment.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleImageOcrFragment;

public interface OcrFragmentListener {

    void onFragmentReady(MultipleImageOcrFragment fragment);

}
