package com.obrodex.tuzhuanzhuan.model.bean

/** Body of api/v4/quicktextrepair: the text chunks to correct (answered by RCCorrectionResponse.textlist). */
class RCCorrectionRequestBody(val textlist: List<String>) : RCBaseRequestBean()
