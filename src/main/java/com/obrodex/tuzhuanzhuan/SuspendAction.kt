/*
 * One suspending load that pushes results into a ValueCollector; out T lets a SuspendAction of a
 * subtype serve as a supertype.
 */
package com.obrodex.tuzhuanzhuan

public interface SuspendAction<out T> {

    public suspend fun load(collector: ValueCollector<T>)

}
