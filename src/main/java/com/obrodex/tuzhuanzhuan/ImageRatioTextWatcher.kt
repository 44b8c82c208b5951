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
                    this.binding.phoneEdit.setText(null)
                } else {
                    val ratioHeight = Integer.parseInt(s.toString())
                    // With height 500 and a 800×1000 image, this gives 500 × 800 / 1000 = 400.
                    val proportion: Int =
                        ((1.0f * ratioHeight * fragment.getImageViewModel().width) / (fragment.getImageViewModel().height)).toInt()
                    // If either value exceeds four digits (above 9999), a toast is shown and
                    // phoneEdit is left unchanged.
                    if (ratioHeight.toString().length > 4 || proportion.toString().length > 4) {
                        AppUtils.showToastMessage("已超出原有比例")
                    } else {
                        this.binding.phoneEdit.setText(proportion.toString())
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
