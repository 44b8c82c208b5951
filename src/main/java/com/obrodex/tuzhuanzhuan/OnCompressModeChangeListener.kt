package com.obrodex.tuzhuanzhuan

import android.widget.RadioGroup
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertFragment

/**
 * The batch compression's mode: the default mode compresses every image at 70% quality with the slider
 * locked; the other mode unlocks the slider (llResize) for the user's own percentage.
 */
class OnCompressModeChangeListener(
    private val binding: ImageConvertBinding,
    private val fragment: ImageConvertFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val isDefault = checkedId == binding.rbCompressDefault.id
        binding.sbResize.isEnabled = !isDefault
        if (isDefault) {
            fragment.quality = 70
            fragment.imageVm.items.forEach { it.quality = 70 }
        }
    }
}
