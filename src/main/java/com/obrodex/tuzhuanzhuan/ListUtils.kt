package com.obrodex.tuzhuanzhuan

/**
 * List helpers (members the callers in the tree use).
 */
object ListUtils {
    fun <T> arrayToList(vararg items: T): List<T> = items.toList()

    fun toStringList(array: Array<out String>): List<String> = array.toList()

    fun <T> toArrayList(array: Array<out T>): ArrayList<T> = arrayListOf(*array)

    /** a sorted copy of list, in the order of comparator */
    fun <T> sort(list: List<T>, comparator: (T, T) -> Int): List<T> = list.sortedWith(comparator)

    fun <T> unique(list: List<T>): List<T> = list.distinct()
}
