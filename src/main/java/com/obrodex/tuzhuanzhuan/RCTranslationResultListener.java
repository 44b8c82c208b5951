/*
 * Callback through which an RCTranslationResultFragment is handed to its host.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.RCTranslationResultFragment;

public interface RCTranslationResultListener {

    void attachFragment(RCTranslationResultFragment fragment);
}
