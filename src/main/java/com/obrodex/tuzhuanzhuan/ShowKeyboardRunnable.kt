package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Focuses the input dialog's edit field and opens the soft keyboard on it. */
class ShowKeyboardRunnable(private val fragment: TextInputFragment) : Runnable {
    override fun run() {
        val editText = fragment.binding.editText
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
