/*
 * Acts only after each edit: it shows the binding's left icon for non-empty text, hides it
 * otherwise, and stores the number on the target fragment.
 */
package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class DpiInputWatcher(
    private val page: WaterMarkSettingBindingBase,
    private val target: IdPhotoSpecFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val input = s.toString()
        page.leftIcon.setVisibleOrGone(!TextUtils.isEmpty(input))
        // Empty text stores 0 without parsing, and "300" stores 300.
        target.dpi = if (TextUtils.isEmpty(input)) 0 else input.toInt()
    }
}
