/*
 * A popup that holds a single padded hint text. A tap on the text dismisses the popup, then runs
 * onShowExample.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.obrodex.tuzhuanzhuan.R

/** The one-time hint at the correction button; tapping it shows the example (onShowExample). */
class ErrorCorrectionTipPop(activity: Activity) : PopupWindow(
    TextView(activity).apply { setText(R.string.error_correction_tip); setPadding(24, 12, 24, 12) },
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
) {
    // No-op by default. Set it before the hint can be tapped.
    var onShowExample: () -> Unit = {}

    init {
        isOutsideTouchable = true
        contentView.setOnClickListener {
            // The hint is dismissed first, so onShowExample runs with the popup already closed.
            dismiss()
            onShowExample()
        }
    }
}
