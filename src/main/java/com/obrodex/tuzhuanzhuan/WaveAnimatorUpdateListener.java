/*
 * On each animation frame, copies the animator's current value into a field of the WaveView and
 * asks the view to redraw on the next animation frame.
 */
package com.obrodex.tuzhuanzhuan;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

public class WaveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView waveView;
    public WaveAnimatorUpdateListener(WaveView waveView) {
        this.waveView = waveView;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires the animator to produce Float values, such as one created with
        // ofFloat; any other value type throws ClassCastException.
        Float value = (Float)animator.getAnimatedValue();
        this.waveView.赛 = value;
        this.waveView.postInvalidateOnAnimation();
    }
}
