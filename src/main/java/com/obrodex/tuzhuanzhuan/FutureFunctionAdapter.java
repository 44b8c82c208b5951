/*
 * Adapts a synchronous Function to AsyncFunction by applying it on the calling thread and wrapping
 * the result with FutureUtils.immediateFuture; anything the function throws leaves apply directly.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureFunctionAdapter<I, O> implements AsyncFunction<I, O> {
    public final Function<? super I, ? extends O> function;

    public FutureFunctionAdapter(Function<? super I, ? extends O> function) {
        this.function = function;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return FutureUtils.immediateFuture(this.function.apply(input));
    }
}
