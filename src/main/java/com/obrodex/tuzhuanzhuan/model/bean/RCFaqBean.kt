package com.obrodex.tuzhuanzhuan.model.bean

/** One question of the help page; group is set on the first question of each group. */
data class RCFaqBean(val group: String? = null, val title: String, val content: String)
