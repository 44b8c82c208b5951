/*
 * Adapts a push-based source into a Flowable. Each subscription wraps the downstream Subscriber in
 * an observer that forwards every signal unchanged and turns cancel into disposing the upstream.
 */
package com.obrodex.tuzhuanzhuan;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableFromObservable<T> extends Flowable<T> {
    public final BaseSource<T> source;

    public FlowableFromObservable(BaseSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // 订阅
        source.subscribe(new FromObservableSubscriber<>(s));
    }

    public static final class FromObservableSubscriber<T> implements Observer2<T>, Subscription {

        public final Subscriber<? super T> downstream;
        public Disposable disposable;

        public FromObservableSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * Requested amounts are ignored, so items reach downstream at whatever rate the source
         * emits, with no backpressure.
         */
        @Override
        public void request(long n) {
            // no-op
        }

        /**
         * Relies on onSubscribe having stored the disposable first; before that the field is still
         * null.
         */
        @Override
        public void cancel() {
            disposable.dispose();
        }
    }
}
