/*
 * Singleton u672cu9884u56e0 whose 晴 override returns System.nanoTime, the JVM's monotonic
 * nanosecond clock.
 */
package com.obrodex.tuzhuanzhuan

object NanoClock : u672cu9884u56e0() {
    override fun 晴(): Long {
        return System.nanoTime()
    }
}
