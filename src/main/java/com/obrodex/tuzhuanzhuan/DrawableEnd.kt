package com.obrodex.tuzhuanzhuan

import android.widget.TextView

/** Shows the drawable [resId] after the text; -1 (or 0) shows none. */
fun TextView.setDrawableEnd(resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (resId == -1) 0 else resId, 0)
}
