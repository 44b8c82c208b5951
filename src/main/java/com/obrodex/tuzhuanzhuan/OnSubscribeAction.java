/*
 * Callback that pushes values into an RxJava Emitter and may throw any Throwable.
 */
package com.obrodex.tuzhuanzhuan;

import io.reactivex.Emitter;

@FunctionalInterface
public interface OnSubscribeAction<T> {
    void subscribe(Emitter<T> emitter) throws Throwable;
}
