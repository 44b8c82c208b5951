/*
 * Waits 250 ms, then loads the fragment's ocrResultBean into the binding's crop image view.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.BoxChoseBinding
import com.obrodex.tuzhuanzhuan.BoxChoseFragment
import kotlinx.coroutines.delay

suspend fun BoxChoseFragment.setUpAfterDelay(dataBinding: BoxChoseBinding) {
    delay(250)
    dataBinding.cropImageView.setUp(ocrResultBean)
}
