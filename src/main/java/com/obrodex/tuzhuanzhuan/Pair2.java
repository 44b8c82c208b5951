/*
 * Mutable holder for two values of one type, both null until set.
 */
package com.obrodex.tuzhuanzhuan;

public class Pair2<T> {
    public T first;
    public T second;
}
