/*
 * Callable that waits for a future and passes its result to a recognition listener, then returns
 * null.
 */
package com.obrodex.tuzhuanzhuan;

import com.hd.trans.ui.component.HdRecognitionComponent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResultCallable implements Callable {
  public final Future future;
  public final HdRecognitionComponent.OnTaskCompletedListener listener;

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    HdRecognitionComponent.OnTaskCompletedListener onTaskCompletedListener = this.listener;
    // get blocks the calling thread until the future finishes. If it throws InterruptedException
    // or ExecutionException, the listener is not called and the exception leaves call.
    onTaskCompletedListener.onCompleted(this.future.get());
    return null;
  }

  public FutureResultCallable(Future future, HdRecognitionComponent.OnTaskCompletedListener listener) {
    this.future = future;
    this.listener = listener;
  }
}
