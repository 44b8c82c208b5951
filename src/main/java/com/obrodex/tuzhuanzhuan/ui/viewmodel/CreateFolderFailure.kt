/*
 * A failure callback that ignores the exception and just reports false to the optional block.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.frame.exception.AppException

class CreateFolderFailure(
    private val block: ((Boolean) -> Unit)?
) : Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        block?.invoke(false)
    }
}
