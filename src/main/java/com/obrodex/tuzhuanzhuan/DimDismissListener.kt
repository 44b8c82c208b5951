package com.obrodex.tuzhuanzhuan

import android.widget.PopupWindow

/** Undims the activity behind a DimPopupWindow when it closes, then tells the popup through onDismissed(). */
class DimDismissListener(private val popup: DimPopupWindow) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popup.setWindowAlpha(1f)
        popup.onDismissed()
    }
}
