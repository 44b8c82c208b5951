package com.obrodex.tuzhuanzhuan.model.bean

/** One result file of a merge task (RCMergeWordBody), by its address. */
data class RCFileInfoBean(val fileurl: String)
