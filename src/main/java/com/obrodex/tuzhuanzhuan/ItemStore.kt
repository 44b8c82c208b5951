/*
 * Saves and loads StoredItem lists for a u8bf4u7684u7ed3 key, with DEFAULT holding one
 * DefaultItemStore instance.
 */
package com.obrodex.tuzhuanzhuan

interface ItemStore {
    fun save(uuid: u8bf4u7684u7ed3, items: List<StoredItem>)
    fun load(uuid: u8bf4u7684u7ed3): List<StoredItem>
    companion object {
        @JvmField
        val DEFAULT: ItemStore = DefaultItemStore()
    }
}
