/*
 * A read-only Map that adds lookup, returning V for a key.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.jvm.internal.markers.KMappedMarker as IterableMarker

interface LookupMap<K, V> : Map<K, V>, IterableMarker {
    fun lookup(key: K): V
}
