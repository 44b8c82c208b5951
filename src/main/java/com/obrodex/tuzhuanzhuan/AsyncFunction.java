/*
 * Callback contract that maps one input to a ListenableFuture of the output, and may throw any
 * checked exception while doing so.
 */
package com.obrodex.tuzhuanzhuan;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
