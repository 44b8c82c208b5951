/*
 * Starts and cancels a group of ViewAnimation objects together and reports a single start and end
 * for the whole group. start2 applies the shared delay and interpolator to each animation. When an
 * outer listener is set, it routes each animation's events to a shared adapter, then starts each
 * view's animator. The adapter forwards only the first start, and forwards the end once the count
 * of end callbacks equals the number of animations; it then resets its counters and isStarted.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ViewAnimatorSet {
    public final ArrayList<ViewAnimation> animators = new ArrayList<>();
    public boolean isStarted;
    public final EmptyViewAttachListener listenerAdapter = new EmptyViewAttachListener() {
        boolean started = false;
        int endedCount = 0;

        @Override
        public void onAnimationEnd(@Nullable View view) {
            // Example: with three animations, the outer end fires on the third end callback, and
            // the count returns to 0 for the next run.
            endedCount++;
            if (endedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                started = false;
                endedCount = 0;
                isStarted = false;
            }
        }


        @Override
        public void onAnimationStart(@Nullable View view) {
            // Only the first start of a run is forwarded; started is cleared again when the run
            // ends.
            if (started) {
                return;
            }
            started = true;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }
    };
    @Nullable
    public ViewAttachListener listener;
    /**
     * A negative value leaves each animation's own start delay unchanged.
     */
    public long startDelay = -1;
    public Interpolator interpolator;


    public void cancel() {
        // Does nothing unless start2 has run; it does not reset the adapter's counters.
        if (!isStarted) {
            return;
        }
        for (ViewAnimation animation : animators) {
            animation.cancel();
        }
        isStarted = false;
    }

    public void start2() {
        // Calls made while the group is running are ignored.
        if (isStarted) {
            return;
        }
        for (ViewAnimation animator : animators) {
            if (startDelay >= 0) {
                animator.setStartDelay(startDelay);
            }
            if (interpolator != null) {
                View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // Without an outer listener no adapter is attached, so end callbacks are not counted
            // and isStarted stays true until cancel.
            if (listener != null) {
                animator.setListener(listenerAdapter);
            }
            View view = animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        isStarted = true;
    }

}
