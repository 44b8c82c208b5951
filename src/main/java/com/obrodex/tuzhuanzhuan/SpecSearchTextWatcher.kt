/*
 * Reacts to edits in the search box. After each change, it passes to setVisibleOrGone on the clear
 * button whether the text is non-empty (null counts as empty), then sends the whole text to the
 * fragment's view-model search.
 */
package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecFragment

class SpecSearchTextWatcher(private val binding: SearchBinding, private val fragment: SearchSpecFragment) : TextWatcher  {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        return
    }

    override fun afterTextChanged(s: Editable?) {
        binding.clearButton.setVisibleOrGone(!TextUtils.isEmpty(s))
        fragment.searchViewModel.searchByKey(s.toString())
    }
}
