/*
 * Shows a popup inflated from pop_corrected whose text is the corrected_txt string formatted with
 * debugCount; the width wraps its content, so the popup sizes to that text.
 */
package com.obrodex.tuzhuanzhuan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

class CorrectedResultPopup(
    var context: AppCompatActivity,
    debugCount: Int
) : BaseBindingPopup<PopCorrectedBinding>(
    LayoutInflater.from(context).inflate(R.layout.pop_corrected, null), true
) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        dataBinding.tvCorrected.text = context.getString(R.string.corrected_txt, debugCount)
    }
}
