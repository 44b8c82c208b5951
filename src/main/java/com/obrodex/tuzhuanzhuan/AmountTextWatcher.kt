/*
 * Mirrors a numeric text field into IdPhotoSpecFragment. After each edit it shows centerIcon only
 * while the text is non-empty, and stores the number as heightPx or heightMm depending on which
 * tab of host.toggle is active.
 */
package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton

class AmountTextWatcher(
    host: WaterMarkSettingBindingBase,
    @JvmField val values: IdPhotoSpecFragment,
) : TextWatcher {

    @JvmField
    val host: WaterMarkSettingBindingBase = host

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()

        host.centerIcon.setVisibleOrGone(!TextUtils.isEmpty(value))

        if (host.toggle.currentTab == CustomToggleButton.Tab.LEFT) {
            // Empty text stores 0. For example, typing "35" with the LEFT tab active sets heightPx
            // to 35 and leaves heightMm unchanged. Text that is not a valid Int makes toInt throw.
            values.heightPx = if (!TextUtils.isEmpty(value)) value.toInt() else 0
        } else {
            values.heightMm = if (!TextUtils.isEmpty(value)) value.toInt() else 0
        }
    }
}
