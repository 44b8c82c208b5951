/*
 * Lists language choices, each pairing a code string with a display string resource.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.R

enum class RCLangType(var value: String,var nameRes : Int) {
    CHN_ENG("CHN_ENG",R.string.string_english),
    /**
     * Shares the value "CHN_ENG" with the constant above, so the two cannot be told apart by value
     * alone.
     */
    CHN("CHN_ENG",R.string.string_chinese),
    POR("POR",R.string.string_portuguese),
    FRE("FRE",R.string.string_french),
    GER("GER",R.string.string_deutsch),
    ITA("ITA",R.string.string_italian),
    SPA("SPA",R.string.string_spanish),
    RUS("RUS",R.string.string_russian),
    JAP("JAP",R.string.string_japanese),
    KOR("KOR",R.string.string_korean),
}
