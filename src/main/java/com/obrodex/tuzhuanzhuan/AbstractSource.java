/*
 * BaseSource subtype that leaves subscribe, which takes a consumer of Disposable, to its
 * subclasses.
 */
package com.obrodex.tuzhuanzhuan;

public abstract class AbstractSource<T> extends BaseSource<T> {
    public abstract void subscribe(Consumer<? super Disposable> consumer);
}
