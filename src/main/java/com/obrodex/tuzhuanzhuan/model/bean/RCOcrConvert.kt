package com.obrodex.tuzhuanzhuan.model.bean

/** Task state (api/v4/taskstate): code 10000 done, 20000 still running; txtcontent holds the text when asked for. */
data class RCOcrConvert(var txtcontent: String? = null) : RCApiData()
