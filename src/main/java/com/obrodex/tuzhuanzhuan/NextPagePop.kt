package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** The hint above the result screen's bottom bar that more pages follow. */
class NextPagePop(activity: Activity) : PopupWindow(
    TextView(activity).apply { setText(R.string.next_page_tip); setPadding(24, 12, 24, 12) },
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
) {
    init {
        isOutsideTouchable = true
    }
}
