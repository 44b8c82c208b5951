/*
 * Receives a correction result as Any and runs CorrectionResultHandler in the fragment's lifecycle
 * scope, so its delays suspend and stop when that scope ends.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import kotlinx.coroutines.launch

internal class CorrectionResultObserver(
    private val fragment: OCRResultPreViewFragment
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        val response = result as RCCorrectionResponse
        fragment.lifecycleScope.launch {
            CorrectionResultHandler(response, fragment).invoke()
        }
    }
}
