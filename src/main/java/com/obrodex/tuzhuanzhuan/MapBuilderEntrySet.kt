/*
 * Exposes a MapBuilder's entries as a live mutable set: size, emptiness, lookup, iteration,
 * clearing and single removals go straight to the backing map, while adding entries is refused.
 * The file-level suppression allows access to MapBuilder members that are not public outside the
 * standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obrodex.tuzhuanzhuan

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntrySet<K, V>(val backing: MapBuilder<K, V>) : SizeDelegatingSet<MutableMap.MutableEntry<K, V>>() {
    /**
     * Entries can only be removed through this view, never inserted.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
        backing.containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        backing.containsAllEntries(elements)

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        MapBuilder.EntriesItr(backing)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean =
        backing.removeEntry(element)

    /**
     * Mutability is checked before the inherited bulk removal, so a read-only map fails even when
     * no element matches.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
