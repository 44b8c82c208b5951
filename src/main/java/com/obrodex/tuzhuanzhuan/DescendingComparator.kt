package com.obrodex.tuzhuanzhuan

import java.util.Comparator

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // The arguments are swapped, so larger values sort first.
        return b.compareTo(a)
    }
    /**
     * Returns natural (ascending) order instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return naturalOrder<Comparable<Any>>()
    }
}
