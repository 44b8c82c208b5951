/*
 * Inflates the pop_corrected layout into a binding popup, sets its width to wrap its content, and
 * fills its text view with the txt_corrected1 string.
 */
package com.obrodex.tuzhuanzhuan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

class CorrectedPopup(context: AppCompatActivity) :
    BaseBindingPopup<PopCorrectedBinding>(LayoutInflater.from(context).inflate(R.layout.pop_corrected, null), true) {
    var activity: AppCompatActivity = context

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        dataBinding.tvCorrected.text = activity.getString(R.string.txt_corrected1)
    }
}
