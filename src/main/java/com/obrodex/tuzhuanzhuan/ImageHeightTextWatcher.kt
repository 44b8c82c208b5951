package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.SingleImageConvertFragment

/**
 * 高度比例监听器: a typed height sets the width in the source's ratio (the mirror of ImageRatioTextWatcher;
 * the shared isDirty skips the update that the other watcher makes).
 */
class ImageHeightTextWatcher(
    private val fragment: SingleImageConvertFragment,
    private val binding: LoginBinding
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!fragment.isSizeUpdating) return
        if (fragment.isDirty) {
            fragment.isDirty = false
            return
        }
        fragment.isDirty = true
        if (TextUtils.isEmpty(s)) {
            binding.etWidth.setText(null)
            return
        }
        val height = Integer.parseInt(s.toString())
        val width = ((1.0f * height * fragment.imageViewModel.lastErrorCode) / fragment.imageViewModel.pendingCount).toInt()
        if (height.toString().length > 4 || width.toString().length > 4) {
            AppUtils.showToastMessage("已超出原有比例")
        } else {
            binding.etWidth.setText(width.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
