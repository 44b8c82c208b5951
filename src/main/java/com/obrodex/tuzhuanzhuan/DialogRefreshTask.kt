package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Puts the cursor after the name in the dialog's input and opens the keyboard on it. */
class DialogRefreshTask(private val dialog: CustomTicketDialog) : Runnable {
    override fun run() {
        val input = dialog.binding.etFolderName
        input.requestFocus()
        input.setSelection(input.text.length)
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
    }
}
