package com.obrodex.tuzhuanzhuan

import android.text.InputFilter

/** A nickname holds at most MAX characters. */
object NickNameLengthFilter : InputFilter.LengthFilter(12) {
    const val MAX = 12
}
