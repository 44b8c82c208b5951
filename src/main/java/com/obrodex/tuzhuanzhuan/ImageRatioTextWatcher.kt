package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.obrodex.tuzhuanzhuan.ui.fragment.SingleImageConvertFragment

/**
 * 像素比例监听器
 */
class ImageRatioTextWatcher(
    private val fragment: SingleImageConvertFragment,
    private val binding: LoginBinding
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (fragment.isSizeUpdating) {
            // isDirty flips on every call while sizes are updating, so alternate calls are
            // skipped.
            if (fragment.isDirty) {
                fragment.isDirty = false
            } else {
                fragment.isDirty = true
                if (TextUtils.isEmpty(s)) {
                    this.binding.etHeight.setText(null)
                } else {
                    val ratioHeight = Integer.parseInt(s.toString())
                    // The typed width scaled by the source height / width (lastErrorCode and
                    // pendingCount): width 400 of an 800×1000 image gives 400 × 1000 / 800 = 500.
                    val proportion: Int =
                        ((1.0f * ratioHeight * fragment.imageViewModel.pendingCount) / (fragment.imageViewModel.lastErrorCode)).toInt()
                    // If either value exceeds four digits (above 9999), a toast is shown and
                    // etHeight is left unchanged.
                    if (ratioHeight.toString().length > 4 || proportion.toString().length > 4) {
                        AppUtils.showToastMessage("已超出原有比例")
                    } else {
                        this.binding.etHeight.setText(proportion.toString())
                    }
                }

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
