package com.obrodex.tuzhuanzhuan.model.bean

/** Answer of api/v4/quickfanyi: the translated text. */
data class RCTranslateBean(var txtcontent: String = "") : RCApiData()
