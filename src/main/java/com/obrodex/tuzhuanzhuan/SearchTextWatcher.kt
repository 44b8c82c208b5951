package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchPDFFragment

/** Each edit of the file search box filters the listed files by the text. */
class SearchTextWatcher(private val fragment: RCSearchPDFFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.getMatchFiles(s?.toString() ?: "")
    }
}
