/*
 * Base for read-only collections of Any; the marker tags them as Kotlin-mapped collection types.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.jvm.internal.markers.KMappedMarker as IterableMarker

abstract class ObjectCollection : Collection<Any>, IterableMarker
