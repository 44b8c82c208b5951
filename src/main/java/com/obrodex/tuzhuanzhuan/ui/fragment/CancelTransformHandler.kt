/*
 * Callable that closes the dialog, cancels the view model's transform job, sets progress to 100
 * and finishes the host activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ConfirmDialog
import kotlinx.coroutines.cancel

class CancelTransformHandler(
    private val thisApply: ConfirmDialog,
    private val fragment: QuickTransformFragment
) : () -> Unit {
    override fun invoke() {
        thisApply.dismiss()
        with(fragment.viewModel) {
            // Skipped when no job is stored; the progress is still set to 100 afterwards.
            transformJob?.cancel("取消转换")
            mutableProgress.value = 100
        }
        fragment.getHostActivity().finish()
    }
}
