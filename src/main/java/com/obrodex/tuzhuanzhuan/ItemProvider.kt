/*
 * Describes a source of items: a de-duplicated set, a pending list, and getItems().
 */
package com.obrodex.tuzhuanzhuan

interface ItemProvider {
    val uniqueItems: Set<Item>
    val pendingItems: List<Item>
    fun getItems(): List<Item>
}
