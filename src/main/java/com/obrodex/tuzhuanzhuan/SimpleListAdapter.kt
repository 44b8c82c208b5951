package com.obrodex.tuzhuanzhuan

/**
 * A plain list group; the grid dividers take it as the adapter whose span count and items they read.
 */
abstract class SimpleListAdapter<T> : BaseListAdapter<T>()
