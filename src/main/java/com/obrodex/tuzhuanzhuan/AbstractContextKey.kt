package com.obrodex.tuzhuanzhuan

/**
 * A Key that keeps a cast function to [E] and the top-level key of its base key.
 */
abstract class AbstractContextKey<B : AdapterFactory.Element, out E : B>(
  baseKey: AdapterFactory.Creator<B>,
  safeCast: (AdapterFactory.Element) -> E
) : AdapterFactory.Creator<E> {
  /**
   * A cast to a function type is not checked at runtime, so safeCast decides which elements pass.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  val safeCast = safeCast as (AdapterFactory.Element) -> E
  // A key built on another AbstractContextKey shares that key's top-level key.
  @JvmField
  val topLevelKey = if (baseKey is AbstractContextKey<*, *>) {
    baseKey.topLevelKey
  } else {
    baseKey
  }
}
