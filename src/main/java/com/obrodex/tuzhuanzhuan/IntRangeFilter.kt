package com.obrodex.tuzhuanzhuan

import android.text.InputFilter
import android.text.Spanned

/** Lets a number input take only edits that leave it empty or holding a whole number from min to max. */
class IntRangeFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
