/*
 * Keeps the translate controls in step with the input: after each edit, non-empty text enables the
 * translate button and marks the clear icon selected.
 */
package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class NonEmptyTextWatcher(private val host: TextTranslateBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        host.btnTranslate.isEnabled = !TextUtils.isEmpty("$s")
        host.ivClear.isSelected = !TextUtils.isEmpty("$s")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
