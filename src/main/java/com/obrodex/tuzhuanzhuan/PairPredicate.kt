package com.obrodex.tuzhuanzhuan

/**
 * Interface representing a predicate applied to a pair of elements [ViewHolderFactory].
 */
fun interface PairPredicate {
    /**
     * Receives both factories in order; any symmetry is up to the implementation.
     */
    fun matches(first: ViewHolderFactory, second: ViewHolderFactory): Boolean
}
