/*
 * Abstract countdown that ticks once per second on the main thread. It reports the time left in
 * milliseconds, from the starting number of seconds down to zero, then calls onFinish. Subclasses
 * supply onTick and onFinish. start builds an RxJava interval and keeps its Disposable; cancel and
 * pause dispose it to stop the ticks.
 */
package com.hd.trans.widgets;

import android.util.Log;

import com.obrodex.tuzhuanzhuan.ConcatUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public abstract class RxCountDownTimer {
    private final String tag = "RxCountDownTimer";
    private long mSecond = 60;

    private Disposable mDisposable=null;

    public RxCountDownTimer(long second) {
        mSecond = second;
    }

    /**
     * cancel clears the reference, while pause only disposes it; start proceeds in both cases,
     * since a disposed subscription passes its check, and restarts from the full count.
     */
    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable=null;
        }
    }

    public void pause() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
    
    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
    public void start() {
        if (mDisposable!= null && !mDisposable.isDisposed()) {
            return;
        }
        // 从0开始每秒发射一次，共 mSecond + 2 次
        long count = mSecond + 2;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        Observable<Long> source = Observable.intervalRange(0L, count, 0L, 1L, unit, scheduler);
        // observeOn delivers ticks and completion on the main thread so callbacks can touch views.
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Stored as soon as subscribed so cancel works even before the first tick.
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
                        // An error also ends in onFinish, so callers see one end signal either
                        // way.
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
