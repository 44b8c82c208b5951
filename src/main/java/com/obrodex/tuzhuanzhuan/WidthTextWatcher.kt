package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton

/** Keeps the custom spec's width (pixels on the LEFT tab, else millimetres) in step with its input; shows its clear icon. */
class WidthTextWatcher(
    private val host: WaterMarkSettingBindingBase,
    private val values: IdPhotoSpecFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        host.rightIcon.setVisibleOrGone(!TextUtils.isEmpty(value))
        if (host.toggle.currentTab == CustomToggleButton.Tab.LEFT) {
            values.widthPx = if (!TextUtils.isEmpty(value)) value.toInt() else 0
        } else {
            values.widthMm = if (!TextUtils.isEmpty(value)) value.toInt() else 0
        }
    }
}
