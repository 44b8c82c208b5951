/*
 * Describes a type parameter by name, upper bounds and variance.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.reflect.KVariance

interface TypeParameter : BaseCallbackMarker {
  val name: String
  val upperBounds: List<SynthesizedType>
  val variance: KVariance
}
