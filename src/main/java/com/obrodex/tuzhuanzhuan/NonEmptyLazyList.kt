/*
 * A lazy list that always reports itself as non-empty without running its compute function.
 */
package com.obrodex.tuzhuanzhuan

class NonEmptyLazyList(
    storageManager: StorageManager,
    compute: Function0<List<ValueType>>
) : LazyList(storageManager, compute) {
    override fun isEmpty(): Boolean = false
}
