/*
 * Watches the nickname field and acts only after an edit, comparing the length with
 * NickNameLengthFilter.MAX.
 */
package com.obrodex.tuzhuanzhuan

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/** The rename field: tells the user when the nickname reaches its longest (NickNameLengthFilter.MAX characters). */
class NickNameWatcher(private val activity: RectificationEditDataActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Runs after every edit, so each change that leaves 12 or more characters shows the toast
        // again, while dropping to 11 shows nothing.
        if (s.length >= NickNameLengthFilter.MAX) Toast.makeText(activity, "昵称最多${NickNameLengthFilter.MAX}个字", Toast.LENGTH_SHORT).show()
    }
}
