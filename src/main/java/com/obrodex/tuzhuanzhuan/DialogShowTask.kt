package com.obrodex.tuzhuanzhuan

/** Run just after a CreateFolderDialog is shown: focuses the name field and opens the keyboard. */
class DialogShowTask(private val dialog: CreateFolderDialog) : Runnable {
    override fun run() {
        dialog.dataBinding.etFolderName.requestFocus()
        AppUtils.showKeyboard(dialog.dataBinding.etFolderName)
    }
}
