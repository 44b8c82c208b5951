/*
 * Subscribes an observer to the source produced by applying a mapper to one fixed value. If the
 * mapper throws or returns null, the observer gets an empty disposable and then the error. If the
 * mapped source is a Callable, its single value is fetched directly: null completes the observer
 * at once, and a non-null value is emitted through a ScalarDisposable. Any other source is
 * subscribed to directly.
 */
package com.obrodex.tuzhuanzhuan;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ObservableScalarFlatMap<T, R> extends BaseSource<R> {

    public final T value;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public ObservableScalarFlatMap(T value, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Observer<? super R> s) {
        ObservableSource<? extends R> other;
        try {
            // requireNonNull turns a null mapper result into a NullPointerException, which the
            // catch below delivers through onError.
            other = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
        } catch (Throwable e) {
            // onSubscribe must come before onError, so an empty disposable is supplied first.
            s.onSubscribe(EmptyDisposable.INSTANCE);
            s.onError(e);
            return;
        }
        // For a Callable source, no full subscription is made; its value is read by calling it.
        if (other instanceof Callable) {
            R u;

            try {
                u = ((Callable<R>)other).call();
            } catch (Throwable ex) {
                // AppUtils.rethrowIfFatalError runs before delivery; if it returns, the throwable
                // goes to the observer's onError.
                AppUtils.rethrowIfFatalError(ex);
                s.onSubscribe(EmptyDisposable.INSTANCE);
                s.onError(ex);
                return;
            }

            // A null result counts as empty: the observer only receives completion.
            if (u == null) {
                EmptyDisposable.complete(s);
                return;
            }
            ScalarDisposable<R> sd = new ScalarDisposable<>(s, u);
            s.onSubscribe(sd);
            // run emits the value and then completion, unless the observer disposed sd during
            // onSubscribe.
            sd.run();
        } else {
            other.subscribe(s);
        }
    }
}
