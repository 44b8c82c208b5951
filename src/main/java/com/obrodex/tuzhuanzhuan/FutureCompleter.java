package com.obrodex.tuzhuanzhuan;

import androidx.concurrent.futures.CallbackToFutureAdapter$FutureGarbageCollectedException;

/**
 * Completes an AbstractFuture through its delegate with a value or an exception. After a
 * successful set or setException, reset drops the tag, future and cancellation future. If the
 * object is finalized while its future is still unfinished, finalize fails the future with an
 * exception naming the tag. If neither setter was ever called, finalize also sets the cancellation
 * future.
 */
public final class FutureCompleter<T> {
    public Object tag;

    public SettableFuture<Void> cancellationFuture = new SettableFuture<>();

    public AbstractFuture<T> future;

    /**
     * Set by every call to set or setException, even when the future rejects the result.
     */
    public boolean completed;

    @Override
    public void finalize() {
        AbstractFuture<T> localFuture = future;
        if (localFuture != null && !localFuture.isDone()) {
            localFuture.delegate.setException(
                    new CallbackToFutureAdapter$FutureGarbageCollectedException(
                            "The completer object was garbage collected - this future would"
                                    + " otherwise never complete."
                                    + " The tag was: "
                                    + tag));
        }
        if (!completed) {
            if (cancellationFuture != null) cancellationFuture.set(null);
        }
    }

    public boolean set(T value) {
        completed = true;
        AbstractFuture<T> localFuture = future;
        // False when no future is attached. Example: a second set after a successful one finds
        // future null after reset and returns false.
        boolean result = localFuture != null && localFuture.delegate.set(value);
        if (result) {
            reset();
        }
        return result;
    }

    public final void reset() {
        tag = null;
        future = null;
        cancellationFuture = null;
    }

    public boolean setException(Throwable throwable) {
        completed = true;
        AbstractFuture<T> localFuture = future;
        boolean result = localFuture != null && localFuture.delegate.setException(throwable);
        if (result) {
            reset();
        }
        return result;
    }
}
