package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecFragment

class SearchTextWatcher3(private val binding: SearchBinding, private val fragment: SearchSpecFragment) : TextWatcher  {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        return
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        return
    }

    /**
     * The clear button is shown only for non-empty text. A search runs on every change, and a null
     * Editable searches "null".
     */
    override fun afterTextChanged(p0: Editable?) {
        binding.clearButton.setVisibleOrGone(!TextUtils.isEmpty(p0))
        fragment.searchViewModel.searchByKey(p0.toString())
    }
}
