/*
 * Declares a three-argument function that can be called as f(a, b, c) through operator invoke.
 */
package com.obrodex.tuzhuanzhuan

/**
 * 接收三个参数的函数
 */
interface TriFunction<P1, P2, P3, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
