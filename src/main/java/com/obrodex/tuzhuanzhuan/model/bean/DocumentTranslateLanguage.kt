/*
 * Pairs each language code string with the string resource id of its display name.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import androidx.annotation.StringRes
import com.obrodex.tuzhuanzhuan.R

enum class DocumentTranslateLanguage(var value: String, @StringRes var nameRes: Int) {
    ZH("zh", R.string.lang_zh),
    EN("en", R.string.lang_en)
}
