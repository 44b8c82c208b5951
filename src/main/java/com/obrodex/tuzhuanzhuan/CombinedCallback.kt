package com.obrodex.tuzhuanzhuan

/**
 * Combines [ReadableProperty] and [PropertyRef].
 */
interface CombinedCallback : ReadableProperty, PropertyRef
