/*
 * Shows three stroke-width buttons in a popup and reports the chosen width through strokeCallback.
 * The init block registers the popup itself as the click listener of each button, and onViewClick
 * maps the clicked view to its width.
 */
package com.obrodex.tuzhuanzhuan

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The signature pad's stroke-width choices (pop_sign_stroke): a tap hands the width in pixels to strokeCallback. */
class StrokePickerPopup(context: AppCompatActivity) :
    BaseBindingPopup<PopSignStrokeBinding>(LayoutInflater.from(context).inflate(R.layout.pop_sign_stroke, null), true) {
    var strokeCallback: ((Int) -> Unit)? = null

    init {
        // Not focusable, so the window beneath keeps focus, and touches outside the popup are
        // still reported to it.
        isFocusable = false
        isOutsideTouchable = true
        dataBinding.small.setOnClickListener(this)
        dataBinding.middle.setOnClickListener(this)
        dataBinding.big.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v) {
            // With no callback set, a tap does nothing. The middle button, for example, passes 10.
            dataBinding.small -> strokeCallback?.invoke(6)
            dataBinding.middle -> strokeCallback?.invoke(10)
            dataBinding.big -> strokeCallback?.invoke(16)
        }
    }
}
