package com.obrodex.tuzhuanzhuan.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class FinishAfterDelay(
    private val fragment: QuickTransformFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits 800 ms first; if the coroutine is cancelled during the delay, the activity is not
        // finished.
        delay(800L)
        fragment.betterActivity.finish()
    }
}

/** The conversion screen after an error: it closes once the message has been seen. */
suspend fun QuickTransformFragment.updateTransformState(fragment: QuickTransformFragment) = coroutineScope { FinishAfterDelay(fragment)(this) }
