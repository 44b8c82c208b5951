/*
 * Holds a title and a ticket type, plus two integer icon values.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class RCPages(val title: String, val type: RCTicketType,val normalIcon:Int,val demoIcon:Int)
