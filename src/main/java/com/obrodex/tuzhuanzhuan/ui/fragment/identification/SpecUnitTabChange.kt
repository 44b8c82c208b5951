/*
 * Reconfigures two numeric inputs when the unit toggle changes, with the LEFT tab meaning pixels
 * and the other tab millimetres. Each switch sets the inputs' range filters, their hints, the unit
 * label, the subtitle and the prefilled values, all read from the spec fragment's stored sizes.
 * marginInput always carries the width value and opacityInput the height value.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.identification

import android.text.InputFilter
import com.obrodex.tuzhuanzhuan.IdPhotoSpecFragment
import com.obrodex.tuzhuanzhuan.IntRangeFilter
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.WaterMarkSettingBindingBase
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton

class SpecUnitTabChange(
    private val settingBinding: WaterMarkSettingBindingBase,
    private val specFragment: IdPhotoSpecFragment
) : (CustomToggleButton.Tab) -> Unit {
    override fun invoke(tab: CustomToggleButton.Tab) {
        // The lower bound is fixed at 1 for both units. The upper bound is maxPx for pixels or
        // presetSize for millimetres.
        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.marginInput.filters =
            arrayOf<InputFilter>(
                IntRangeFilter(1, specFragment.maxPx)
            ) else settingBinding.marginInput.filters =
            arrayOf<InputFilter>(
                IntRangeFilter(1, specFragment.presetSize)
            )

        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.opacityInput.filters =
            arrayOf<InputFilter>(
                IntRangeFilter(1, specFragment.maxPx)
            ) else settingBinding.opacityInput.filters =
            arrayOf<InputFilter>(
                IntRangeFilter(1, specFragment.presetSize)
            )

        // Both units reuse the pixel_value_hint string, formatted with minPx and maxPx or with
        // minMm and presetSize.
        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.marginInput.hint =
            specFragment.getString(
                R.string.pixel_value_hint,
                specFragment.minPx,
                specFragment.maxPx
            ) else settingBinding.marginInput.hint = specFragment.getString(
            R.string.pixel_value_hint,
            specFragment.minMm,
            specFragment.presetSize
        )

        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.opacityInput.hint =
            specFragment.getString(
                R.string.pixel_value_hint,
                specFragment.minPx,
                specFragment.maxPx
            ) else settingBinding.opacityInput.hint = specFragment.getString(
            R.string.pixel_value_hint,
            specFragment.minMm,
            specFragment.presetSize
        )

        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.hintText.setText(R.string.pixel) else settingBinding.hintText.setText(
            R.string.mm
        )

        // The subtitle shows width on LEFT and height otherwise.
        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.subtitle.setText(R.string.width) else settingBinding.subtitle.setText(
            R.string.height
        )

        // A stored value of 0 is written as empty text so the hint stays visible. For example,
        // widthPx 0 gives "" and widthPx 300 gives "300".
        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.marginInput.setText(if (specFragment.widthPx == 0) "" else specFragment.widthPx.toString()) else settingBinding.marginInput.setText(if (specFragment.widthMm == 0) "" else specFragment.widthMm.toString())

        if (tab === CustomToggleButton.Tab.LEFT) settingBinding.opacityInput.setText(if (specFragment.heightPx == 0) "" else specFragment.heightPx.toString()) else settingBinding.opacityInput.setText(if (specFragment.heightMm == 0) "" else specFragment.heightMm.toString())
    }
}
