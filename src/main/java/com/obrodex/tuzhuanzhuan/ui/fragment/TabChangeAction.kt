/*
 * Switches the result screen between two tabs. LEFT shows the recognized-text view, its bottom bar
 * and the check-text icon. Any other tab shows the original-image view and its bar instead.
 * Choosing LEFT also puts the fragment into check-text mode.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.FragmentOcrResultBinding
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton

internal class TabChangeAction(
    private val binding: FragmentOcrResultBinding,
    private val outer: OCRResultPreViewFragment
) : Function1<CustomToggleButton.Tab, Unit> {
    override fun invoke(tab: CustomToggleButton.Tab): Unit {
        val isOCRResult = tab === CustomToggleButton.Tab.LEFT
        // 识别结果
        binding.resultView.setVisibleOrGone(isOCRResult)
        binding.llResultBottom.setVisibleOrGone(isOCRResult)
        // 原图预览
        binding.originView.setVisibleOrGone(!isOCRResult)
        binding.llOriginBottom.setVisibleOrGone(!isOCRResult)

        binding.ivCheckText.setVisibleOrGone(isOCRResult)
        // Check-text mode is entered each time this runs with LEFT; nothing here leaves it when
        // the other tab is chosen.
        if (isOCRResult) {
            outer.showCheckTextMode()
        }

        return Unit
    }
}
