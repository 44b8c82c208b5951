/*
 * Drives a SpinnerView's cycle from an Animator. On each repeat it calls updateState with 1, saves
 * the current start, end and offset as previous values and steps to the next color. A pending
 * restart request is consumed by restarting the animator at 1332 ms; otherwise rotation grows by
 * one cycle.
 */
package com.obrodex.tuzhuanzhuan;

import android.animation.Animator;

public class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerView owner;
    public final SpinnerView.SpinnerState state;

    public SpinnerAnimatorListener(SpinnerView spinner, SpinnerView.SpinnerState s) {
        owner = spinner;
        state = s;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.rotation = 0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        owner.updateState(1.f, state, true);
        state.previousStart = state.start;
        state.previousEnd = state.end;
        state.previousOffset = state.offset;
        // The index wraps around; with 3 colors, index 2 steps to 0.
        state.setIndex((state.index + 1) % state.colors.length);

        if (owner.restartRequested) {
            owner.restartRequested = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            state.setAnimating(false);
        } else {
            owner.rotation += 1.0f;
        }
    }
}
