/*
 * Shows a full-screen guide popup whose guide image is sized from the screen width and the common
 * padding. The close button dismisses the popup, and the onDismissed hook sets
 * AppPreferences.isMultipleItemOcr to false.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingPopup
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.DialogOcrFirstGuideBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.onSafeClick

class OcrFirstGuideDialog(context: Context) : BaseBindingPopup<DialogOcrFirstGuideBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_ocr_first_guide, null),
    true
) {
    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        val padding: Int = context.resources.getDimensionPixelOffset(R.dimen.padding_common)
        val frameParams =
            dataBinding.ivGuide.layoutParams as ViewGroup.MarginLayoutParams
        // Takes half the width left after three paddings, plus 10. With screenWidth 1080 and
        // padding 30, the width is (1080-90)/2+10 = 505 and the height is 515.
        frameParams.width = (DimenUtils.screenWidth - padding * 3) / 2 + 10
        frameParams.height = frameParams.width + 10
        frameParams.leftMargin = padding - 5
        // The top offset stacks resting_height on top of the padding, less 5, like the left
        // margin.
        frameParams.topMargin =
            context.resources.getDimensionPixelOffset(R.dimen.resting_height) + padding - 5
        // The params must be reassigned so the view applies its new size and margins.
        dataBinding.ivGuide.layoutParams = frameParams

        dataBinding.btnClose.onSafeClick { dismiss() }
    }

    override fun onDismissed() {
        AppPreferences.isMultipleItemOcr = false
    }
}
