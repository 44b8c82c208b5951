/*
 * Guards a ListenableFuture against running too long. When run, it checks whether the future has
 * finished. If it has not, it fails the completer with a TimeoutException that names the limit,
 * then cancels the future.
 */
package com.obrodex.tuzhuanzhuan;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

public final class FutureTimeoutTask implements Runnable {
   public final ListenableFuture future;
   public final FutureCompleter listener;
   public final long timeoutMillis;

   public FutureTimeoutTask(final ListenableFuture future, final FutureCompleter listener, final long timeoutMillis) {
      this.future = future;
      this.listener = listener;
      this.timeoutMillis = timeoutMillis;
   }

   public final void run() {
      // If the future has already completed, been cancelled or failed, nothing happens.
      if (!this.future.isDone()) {
         this.listener.setException(new TimeoutException(StringConcat.concat("Cannot complete surfaceList within ", this.timeoutMillis)));
         // Passing true also asks for any thread running the future's work to be interrupted.
         this.future.cancel(true);
      }
   }
}
