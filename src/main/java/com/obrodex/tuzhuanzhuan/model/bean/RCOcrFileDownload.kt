package com.obrodex.tuzhuanzhuan.model.bean

/** Result address of a finished task (api/v4/taskdown). */
data class RCOcrFileDownload(var downurl: String = "") : RCApiData()
