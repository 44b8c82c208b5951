/*
 * Watches a search field and, only after each edit, runs a record search through the fragment's
 * view model and saves the text.
 */
package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextWatcher

import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchFragment

class RecordSearchTextWatcher(val fragment: RCSearchFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Searches first with the fragment's parentId, then stores the same text; a null Editable
     * becomes the string "null" in both calls.
     */
    override fun afterTextChanged(s: Editable?) {
        // 文本改变后执行的操作
        fragment.viewModel.searchRecord(s.toString(), fragment.parentId)
        AppPreferences.homeSearchText = s.toString()
    }
}
