package com.obrodex.tuzhuanzhuan.model.bean

import androidx.annotation.StringRes
import com.obrodex.tuzhuanzhuan.R

/**
 * Translation languages; value is the code stored in t_ocr_result; nameRes the name shown.
 */
enum class RCTranLangType(val value: String, @StringRes val nameRes: Int) {
    AUTO("auto", R.string.lang_auto),
    ZH("zh", R.string.lang_zh),
    CHT("cht", R.string.lang_cht),
    EN("en", R.string.lang_en),
    JA("ja", R.string.lang_ja),
    KO("ko", R.string.lang_ko),
    FR("fr", R.string.lang_fr),
    DE("de", R.string.lang_de),
    ES("es", R.string.lang_es),
    IT("it", R.string.lang_it),
    PT("pt", R.string.lang_pt),
    RU("ru", R.string.lang_ru),
    TH("th", R.string.lang_th),
    VI("vi", R.string.lang_vi),
    NL("nl", R.string.lang_nl),
    PL("pl", R.string.lang_pl),
    SV("sv", R.string.lang_sv),
    SL("sl", R.string.lang_sl),
    RO("ro", R.string.lang_ro),
    HU("hu", R.string.lang_hu),
    FI("fi", R.string.lang_fi),
    ET("et", R.string.lang_et),
    EL("el", R.string.lang_el),
    DA("da", R.string.lang_da),
    CS("cs", R.string.lang_cs),
    AR("ar", R.string.lang_ar),
    BG("bg", R.string.lang_bg)
}
