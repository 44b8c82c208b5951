package com.obrodex.tuzhuanzhuan;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The abstract base class for Observer that holds on to the Disposable atomically.
 *
 * @param <T> the value type
 */
public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {
   public final AtomicReference<Disposable> upstream = new AtomicReference<>();

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this.upstream);
   }

   @Override
   public final boolean isDisposed() {
      // True only after dispose(); before onSubscribe it is false.
      return this.upstream.get() == DisposableHelper.DISPOSED;
   }

   @Override
   public final void onSubscribe(Disposable d) {
      final AtomicReference<Disposable> upstream = this.upstream;
      final Class<?> implClass = getClass();

      Objects.requireNonNull(d, "next is null");
      // Only the first Disposable is kept; any later one is disposed.
      if (!upstream.compareAndSet(null, d)) {
         d.dispose();
         // If the observer was disposed before subscribing, this stays silent. A second real
         // subscribe is reported as a protocol violation.
         if (upstream.get() != DisposableHelper.DISPOSED) {
            AppUtils.reportUndeliverableError(
                  new ProtocolViolationException("It is not allowed to subscribe with a(n) " + implClass.getName() + " multiple times. Please create a fresh instance of "
                        + implClass.getName() + " and subscribe that to the target source instead."));
         }
      } else {
         // Runs once, only for the first successful onSubscribe.
         onStart();
      }
   }

   /**
    * Called once the single upstream {@link Disposable} is set via {@link #onSubscribe(Disposable)}.
    */
   public void onStart() {
      // default is no-op
   }
}
