/*
 * Updates the crop-mode button's label and icon on a CropImageFragment each time it is invoked
 * with a CropMode.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.CropImageBinding
import com.obrodex.tuzhuanzhuan.CropImageFragment
import com.obrodex.tuzhuanzhuan.ui.view.CropMode

class CropImageFragmentModeLambda(val fragment: CropImageFragment) : (CropMode) -> Unit {

    //根据裁剪模式切换按钮文字和图标
    override fun invoke(mode: CropMode) {
        // Matches on ordinal, so reordering the CropMode constants swaps these branches. Ordinal 0
        // shows crop_all, 1 shows crop_auto, and any other mode leaves the button unchanged.
        when (mode.ordinal) {
            0 -> {
                (fragment.binding as CropImageBinding).cropModeText.setText(R.string.crop_all)
                (fragment.binding as CropImageBinding).cropModeIcon.setImageResource(R.mipmap.all_crop)
            }
            1 -> {
                (fragment.binding as CropImageBinding).cropModeText.setText(R.string.crop_auto)
                (fragment.binding as CropImageBinding).cropModeIcon.setImageResource(R.mipmap.auto_crop)
            }
        }
    }
}
