package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPhoneLoginFragment

/** The SMS code field: the login button follows it; a wrong code is told once 4 characters are typed. */
class CodeTextWatcher(private val fragment: RCPhoneLoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        fragment.updateLoginButton(if (s.length >= 4) "YZM" else "")
    }
}
