package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** The hint shown by the agreement box when the user tries to log in before ticking it. */
class PrivacyPopupWindow(activity: Activity) : PopupWindow(
    TextView(activity).apply {
        setText(R.string.login_agree_first)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundColor(0xCC34373B.toInt())
        setPadding(24, 12, 24, 12)
    },
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    init {
        isOutsideTouchable = true
    }
}
