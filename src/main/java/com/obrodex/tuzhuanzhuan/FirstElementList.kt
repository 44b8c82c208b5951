/*
 * Gives list adapters a first-item lookup that returns null when empty.
 */
package com.obrodex.tuzhuanzhuan

abstract class FirstElementList<T> : BaseListAdapter<T>() {
	fun firstOrNull(): T? {
		return if (items.isEmpty()) null else items[0]
	}
}
