package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Translation languages; value is the code stored in t_ocr_result.
 */
enum class RCTranLangType(val value: String) {
    AUTO("auto"), ZH("zh"), CHT("cht"), EN("en"), JA("ja"), KO("ko"), FR("fr"), DE("de"), ES("es"),
    IT("it"), PT("pt"), RU("ru"), TH("th"), VI("vi"), NL("nl"), PL("pl"), SV("sv"), SL("sl"),
    RO("ro"), HU("hu"), FI("fi"), ET("et"), EL("el"), DA("da"), CS("cs"), AR("ar"), BG("bg")
}
