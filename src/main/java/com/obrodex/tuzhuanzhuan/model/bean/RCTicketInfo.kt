package com.obrodex.tuzhuanzhuan.model.bean

/**
 * One title/content line read off a card or certificate.
 */
data class RCTicketInfo(var title: String, var content: String)
