/*
 * Builds the main-thread Scheduler once in a static initializer from InitResultCallable and hands
 * it out through mainThread.
 */
package com.obrodex.tuzhuanzhuan;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.Objects;

public final class MainThreadScheduler {
    public static final Scheduler MAIN_THREAD;

    static {
        InitResultCallable task = InitResultCallable.INSTANCE;
        final Scheduler main;

        try {
            // A null result raises a NullPointerException, and any throwable goes through
            // ExceptionHelper.wrapOrThrow, so class initialization fails.
            main = Objects.requireNonNull((Scheduler) task.call(), "Scheduler Callable returned null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }

        MAIN_THREAD = main;
    }

    public static Scheduler mainThread() {
        return Objects.requireNonNull(MAIN_THREAD, "scheduler == null");
    }

    public static final class Holder {
        /**
         * Builds a HandlerScheduler on a Handler bound to the main looper.
         */
        public static final Scheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
