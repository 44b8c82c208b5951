package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.BoxChoseBinding
import com.obrodex.tuzhuanzhuan.CoroutineLauncher
import com.obrodex.tuzhuanzhuan.RCBoxToChoseFragment

/**
 * Suspends for 250 ms before binding ocrResultBean, so it must be called from a coroutine.
 */
suspend fun RCBoxToChoseFragment.setUpAfterDelay(dataBinding: BoxChoseBinding) {
    CoroutineLauncher.waitFor(250)
    dataBinding.listView.setUp(ocrResultBean)
}
