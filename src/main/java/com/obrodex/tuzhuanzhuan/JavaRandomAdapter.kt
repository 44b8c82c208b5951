/*
 * Adapts a java.util.Random into Kotlin's Random by delegating to impl.
 */
package com.obrodex.tuzhuanzhuan

import kotlin.random.Random

abstract class JavaRandomAdapter : Random() {
    /**
     * Keeps the top bitCount bits of nextInt; the sign mask gives 0 when bitCount is 0.
     */
    override fun nextBits(bitCount: Int): Int = (-bitCount).shr(31) and impl.nextInt().ushr(32 - bitCount)

    override fun nextInt(): Int = impl.nextInt()

    abstract val impl: java.util.Random
}
