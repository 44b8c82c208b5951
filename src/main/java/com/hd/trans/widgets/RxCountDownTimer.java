package com.hd.trans.widgets;

import android.util.Log;

import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import com.obrodex.tuzhuanzhuan.DelayedObservable;
import com.obrodex.tuzhuanzhuan.DisposeHandle;
import com.obrodex.tuzhuanzhuan.EmptyObservable;
import com.obrodex.tuzhuanzhuan.InstanceHolders;
import com.obrodex.tuzhuanzhuan.MainThreadSchedulers;
import com.obrodex.tuzhuanzhuan.Observer2;
import com.obrodex.tuzhuanzhuan.TaskScheduler;

import io.reactivex.internal.operators.observable.ObservableIntervalRange;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Countdown driven by an interval source. onTick runs each second on the main thread, then
 * onFinish runs once.
 */
public abstract class RxCountDownTimer {
    private final String tag = "RxCountDownTimer";
    private long mSecond = 60;

    private DisposeHandle mDisposable=null;

    public RxCountDownTimer(long second) {
        mSecond = second;
    }

    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable=null;
        }
    }

    /**
     * Pause disposes but keeps the handle. The next start() sees it disposed and counts again from
     * mSecond; the remaining time is not kept.
     */
    public void pause() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
    
    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
    public void start() {
        // A start while a countdown is running is ignored.
        if (mDisposable!= null && !mDisposable.isDisposed()) {
            return;
        }
        // 从0开始每秒发射一次，共 mSecond + 2 次
        long count = mSecond + 2;
        TimeUnit unit = TimeUnit.SECONDS;
        TaskScheduler scheduler = InstanceHolders.COMPUTATION;
        // Only possible when mSecond is below -2.
        if (count < 0) {
            throw new IllegalArgumentException(ConcatUtils.concatLong("count >= 0 required but it was ", count));
        }
        BaseSource source;
        // mSecond of -2 gives an empty source that completes at once: onFinish with no ticks.
        if (count == 0) {
            BaseSource empty = EmptyObservable.INSTANCE;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            source = new DelayedObservable<>(empty, 0L, unit, scheduler, false);
        } else {
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Emits values 0 to count-1, the first with no delay and the rest every second.
            source = new ObservableIntervalRange(0L, count - 1L, 0L, 1L, unit, scheduler);
        }
        source.subscribeOn(InstanceHolders.IO).observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Observer2<Long>() {
                    @Override
                    public void onSubscribe(@NotNull DisposeHandle d) {
                        // Stored here so cancel() and pause() can stop the stream.
                        mDisposable = d;
                        Log.d(tag, "onSubscribe");
                    }
             
                    @Override
                    public void onNext(@NotNull Long aLong) {
                        Log.d(tag, "onNext " + aLong);
                        if (mSecond - aLong >= 0)
                            onTick(TimeUnit.SECONDS.toMillis(mSecond - aLong));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.d(tag, ConcatUtils.newBuilderWith("onError ").append(e.getMessage()).toString());
                        // An error also ends the countdown through onFinish.
                        onFinish();
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d(tag, "onComplete ");
                        onFinish();
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                    }
                });
    }
}
