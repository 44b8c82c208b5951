/*
 * Error callback that shows the message as a toast, then launches updateTransformState in the
 * fragment's lifecycle scope.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class QuickTransformErrorHandler(
    private val fragment: QuickTransformFragment
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // An empty message skips only the toast; the state update still runs.
        if (msg.isNotEmpty()) {
            fragment.quickToast.show(msg)
        }
        fragment.lifecycleScope.launch {
            fragment.updateTransformState(fragment)
        }
    }
}
