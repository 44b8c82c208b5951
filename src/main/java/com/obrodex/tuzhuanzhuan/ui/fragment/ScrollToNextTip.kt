/*
 * Shows a tip popup above the bottom bar the first time this runs, and records that in preferences
 * so later calls skip it.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.view.Gravity
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.R
import kotlinx.coroutines.delay

internal suspend fun OCRResultPreViewFragment.showScrollToNextTip() {
    // The short wait comes before bottomBar.measuredHeight is read for the offset.
    delay(50)

    // 首次使用，提示
    if (!AppPreferences.isScrollToNextPageShow) {
        // The flag is stored before the popup is shown, so a second quick call finds it set.
        AppPreferences.isScrollToNextPageShow = true
        // A negative y offset lifts the popup from below the bar to above it. Example: if the
        // values come to 16, 100 and 56 px, the popup sits 172 px higher, aligned to the bar's end
        // edge.
        nextPagePop.showAsDropDown(
            binding.bottomBar,
            0,
            -(resources.getDimensionPixelOffset(R.dimen.height_16) +
                    (resources.getDimensionPixelOffset(R.dimen.height_100)) +
                    (binding.bottomBar.measuredHeight)),
            Gravity.END
        )
    }
}
