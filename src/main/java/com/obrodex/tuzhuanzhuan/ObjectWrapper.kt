package com.obrodex.tuzhuanzhuan

/**
 * Wraps an arbitrary object as a [ValueWrapper].
 */
abstract class ObjectWrapper<T>(
    `object`: T
) : ValueWrapper<T>(`object`)
