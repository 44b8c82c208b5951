package com.obrodex.tuzhuanzhuan

import android.widget.RadioGroup
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertFragment

/**
 * The batch compression's mode: the default mode compresses every image at 70% quality with the slider
 * locked; the other mode unlocks the quality slider (llQuality) for the user's own percentage.
 */
class OnCompressModeChangeListener(
    private val binding: ImageConvertBinding,
    private val fragment: ImageConvertFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val isDefault = checkedId == binding.rbCompressDefault.id
        binding.sbQuality.isEnabled = !isDefault
        // at 70% (progress 69), set through the slider's QualitySeekListener, which labels it and passes it on
        if (isDefault) binding.sbQuality.progress = 69
    }
}
