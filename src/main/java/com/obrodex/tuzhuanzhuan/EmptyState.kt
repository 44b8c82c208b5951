/*
 * Singleton AbstractSession built with a null argument and shared as one instance.
 */
package com.obrodex.tuzhuanzhuan

object EmptyState : AbstractSession(null)
