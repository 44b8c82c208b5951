package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.obrodex.tuzhuanzhuan.RecordSearchBinding

/** Focuses the search field and opens the soft keyboard on it. */
class KeyboardShowTask(private val binding: RecordSearchBinding) : Runnable {
    override fun run() {
        binding.etSearch.requestFocus()
        val imm = binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }
}
