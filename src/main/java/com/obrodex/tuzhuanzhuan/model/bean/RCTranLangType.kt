/*
 * Each constant pairs a short lowercase code with the string resource that names it, and codes are
 * unique across the list. The stored code is what links a saved result back to its constant, so
 * changing a value would strand results saved earlier.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.R

/**
 * Translation languages; value is the code stored in t_ocr_result, nameRes the name the pickers show.
 */
enum class RCTranLangType(val value: String, val nameRes: Int) {
    /**
     * AUTO is the one entry that is not a single language. RCOcrResultBean uses it as the default
     * source language and EN as the default target.
     */
    AUTO("auto", R.string.tran_lang_auto), ZH("zh", R.string.string_chinese), CHT("cht", R.string.tran_lang_cht),
    EN("en", R.string.lang_en), JA("ja", R.string.string_japanese), KO("ko", R.string.string_korean),
    FR("fr", R.string.string_french), DE("de", R.string.string_deutsch), ES("es", R.string.string_spanish),
    IT("it", R.string.string_italian), PT("pt", R.string.string_portuguese), RU("ru", R.string.string_russian),
    TH("th", R.string.tran_lang_th), VI("vi", R.string.tran_lang_vi), NL("nl", R.string.tran_lang_nl),
    PL("pl", R.string.tran_lang_pl), SV("sv", R.string.tran_lang_sv), SL("sl", R.string.tran_lang_sl),
    RO("ro", R.string.tran_lang_ro), HU("hu", R.string.tran_lang_hu), FI("fi", R.string.tran_lang_fi),
    ET("et", R.string.tran_lang_et), EL("el", R.string.tran_lang_el), DA("da", R.string.tran_lang_da),
    CS("cs", R.string.tran_lang_cs), AR("ar", R.string.tran_lang_ar), BG("bg", R.string.tran_lang_bg)
}
