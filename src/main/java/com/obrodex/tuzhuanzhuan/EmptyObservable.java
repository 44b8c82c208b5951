/*
 * A shared source with no value: each subscriber receives an RxJava EmptyDisposable through
 * onSubscribe and then onComplete at once, and call returns null.
 */
package com.obrodex.tuzhuanzhuan;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable
        extends BaseSource<Object>
        implements ScalarValue<Object> {
    public static final BaseSource<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(Observer2<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
