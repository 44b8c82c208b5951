package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPhoneLoginFragment

/** The phone number field: the login button follows it; a wrong number is told once all 11 digits are typed. */
class PhoneTextWatcher(private val fragment: RCPhoneLoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        fragment.updateLoginButton(if (s.toString().replace(" ", "").length >= 11) "SJH" else "")
    }
}
