package com.obrodex.tuzhuanzhuan.model.bean

/** Answer of api/v4/quicktextrepair: one item per text chunk sent. */
data class RCCorrectionResponse(val textlist: List<RCTextList>? = null) : RCApiData()
