/*
 * Holds an icon value and a text value together as one immutable item.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class RCHomeFuncBean(val icon: Int, val text: Int)
