/*
 * Runs a Runnable repeatedly: after each successful run, call() submits itself to the executor
 * again. Two future slots track the scheduling. directFuture holds the future given to setFuture,
 * and runnerFuture holds the latest resubmission. Disposing swaps the DISPOSED_SENTINEL into both
 * slots, and any future offered after that is cancelled rather than stored. A Throwable from the
 * task ends the cycle and is passed to CommonUtils.reportUndeliverableError.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask implements Callable<Object>, Disposable {
    /**
     * Shared marker placed in both slots by dispose; it is compared by identity only and never
     * run.
     */
    public static final FutureTask<Void> DISPOSED_SENTINEL = new FutureTask<>(Callbacks.EMPTY_ACTION, null);

    public final AtomicReference<Future<?>> directFuture;

    public final ExecutorService executor;

    public final AtomicReference<Future<?>> runnerFuture;

    /**
     * Thread currently inside call(). A cancel issued from this same thread passes false, so the
     * task never interrupts itself.
     */
    public Thread runner;

    public final Runnable task;

    public CancellableTask(Runnable runnable, ExecutorService executorService) {
        this.task = runnable;
        this.directFuture = new AtomicReference<>();
        this.runnerFuture = new AtomicReference<>();
        this.executor = executorService;
    }

    @Override

    public Object call() throws Exception {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            // The next run is submitted only after the current run returns normally, so runs never
            // overlap.
            Future<?> submit = this.executor.submit(this);
            Future<?> future;
            // Compare-and-set loop: the new future replaces whatever is stored unless the slot
            // already holds the sentinel, in which case the new future is cancelled instead.
            do {
                future = runnerFuture.get();
                if (future == DISPOSED_SENTINEL) {
                    submit.cancel(this.runner != Thread.currentThread());
                    break;
                }
            } while (!this.runnerFuture.compareAndSet(future, submit));
            this.runner = null;
            return null;
        } catch (Throwable th) {
            this.runner = null;
            CommonUtils.reportUndeliverableError(th);
            return null;
        }
    }

    @Override
   public void dispose() {
        // getAndSet publishes the sentinel and returns the previous future in one atomic step, so
        // a concurrent setFuture either sees the sentinel or has its future cancelled here.
        Future<?> andSet = directFuture.getAndSet(DISPOSED_SENTINEL);
        if (!(andSet == null || andSet == DISPOSED_SENTINEL)) {
            andSet.cancel(runner != Thread.currentThread());
        }
        Future<?> andSet2 = this.runnerFuture.getAndSet(DISPOSED_SENTINEL);
        if (!(andSet2 == null || andSet2 == DISPOSED_SENTINEL)) {
            andSet2.cancel(runner == Thread.currentThread() ? false : true);
        }
    }

    @Override
   public boolean isDisposed() {
        // Only directFuture is checked; dispose writes the sentinel there before it touches
        // runnerFuture.
        return this.directFuture.get() == DISPOSED_SENTINEL;
    }

    public void setFuture(Future<?> future) {
        Future<?> future2;
        do {
            future2 = directFuture.get();
            if (future2 == DISPOSED_SENTINEL) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!this.directFuture.compareAndSet(future2, future));
    }
}
