/*
 * Closes the given folder dialog when invoked with true; false leaves it open.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.obrodex.tuzhuanzhuan.CreateFolderDialog

class RCCreateNewFolderCallback(private val dialog: CreateFolderDialog) :
    Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        if (flag) {
            dialog.dismiss()
        }
    }
}
