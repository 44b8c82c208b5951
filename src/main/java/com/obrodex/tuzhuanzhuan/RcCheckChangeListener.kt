package com.obrodex.tuzhuanzhuan

import android.widget.CompoundButton
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPhoneLoginFragment

/** The phone login's agreement box: ticking it takes the "agree first" hint away; the login button follows it. */
class RcCheckChangeListener(private val fragment: RCPhoneLoginFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) fragment.privacyPopup.dismiss()
        fragment.updateLoginButton("XY")
    }
}
