/*
 * Supplier whose get returns a value or throws any Throwable, checked ones included.
 */
package com.obrodex.tuzhuanzhuan;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
