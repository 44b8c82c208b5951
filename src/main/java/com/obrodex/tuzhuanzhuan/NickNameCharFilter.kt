package com.obrodex.tuzhuanzhuan

import android.text.InputFilter
import android.text.Spanned

/** A nickname takes letters (Chinese among them), digits and underscores; other typed characters are dropped. */
object NickNameCharFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == '_' }
        return if (kept.length == end - start) null else kept
    }
}
