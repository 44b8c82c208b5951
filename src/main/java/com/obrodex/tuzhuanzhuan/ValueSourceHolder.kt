/*
 * Makes a holder callable as a no-argument function returning T.
 */
package com.obrodex.tuzhuanzhuan

interface ValueSourceHolder<T> : () -> T {
}
