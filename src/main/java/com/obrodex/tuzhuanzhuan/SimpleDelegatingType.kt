/*
 * Delegating type that always reports itself enabled and wraps any new delegate in the same class.
 */
package com.obrodex.tuzhuanzhuan

class SimpleDelegatingType(delegate: AbstractTypeBase) : DelegatingType(delegate) {
  override fun withDelegate(delegate: AbstractTypeBase): DelegatingTypeBase {
    return SimpleDelegatingType(delegate)
  }

  override fun isEnabled(): Boolean {
    return true
  }
}
