/*
 * Shows a wrap-content popup whose title puts debugCount into a string resource, then closes
 * itself after two seconds.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hd.trans.R
import com.obrodex.tuzhuanzhuan.BaseBindingPopup
import com.obrodex.tuzhuanzhuan.PopCorrectingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CorrectingPop(
    context: AppCompatActivity,
    debugCount: Int
) : BaseBindingPopup<PopCorrectingBinding>(
    LayoutInflater.from(context).inflate(
        R.layout.pop_correcting, null
    ), false) {
    var activity: AppCompatActivity = context

    init {
        width =
            LinearLayout.LayoutParams.WRAP_CONTENT

        dataBinding.titleText.text = activity.getString(R.string.user_cropped_min_tips, debugCount)
        // Runs in the activity's lifecycleScope, so the pending dismiss is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            delay(2 * 1000L)
            dismiss()
        }
    }

}
