/*
 * Gives a fresh example dialog on each call, as a no-argument function object usable as a lazy
 * factory.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.ui.dialog.ErrorCorrectionExampleDialog

internal object ErrorCorrectionExampleDialogFactory : Function0<ErrorCorrectionExampleDialog> {
    override fun invoke(): ErrorCorrectionExampleDialog {
        return ErrorCorrectionExampleDialog()
    }
}
