package com.obrodex.tuzhuanzhuan.model.bean

/** Error-correction findings of one text item by kind; each entry is [offset, length, found, suggested]. */
data class RCDebugList(
    val char: List<List<Any>>? = null,
    val word: List<List<Any>>? = null,
    val redund: List<List<Any>>? = null,
    val miss: List<List<Any>>? = null,
    val order: List<List<Any>>? = null,
    val dapei: List<List<Any>>? = null,
    val punc: List<List<Any>>? = null,
    val idm: List<List<Any>>? = null,
    val org: List<List<Any>>? = null,
    val leader: List<List<Any>>? = null,
    val number: List<List<Any>>? = null,
)
