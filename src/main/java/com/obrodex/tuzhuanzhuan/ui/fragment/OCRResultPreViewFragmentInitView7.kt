package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import kotlinx.coroutines.launch

internal class OCRResultPreViewFragmentInitView7(
    private val `this$0`: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val response = p1 as RCCorrectionResponse
        // This runs in lifecycleScope, so the delayed popup sequence stops when the fragment is
        // destroyed.
        this.`this$0`.lifecycleScope.launch {
            OCRResultPreViewFragmentInitView7Coroutine(response, `this$0`).invoke()
        }
    }
}
