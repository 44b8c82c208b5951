/*
 * Animator subclass that adds a spring configuration, unset by default, and a maximum value that
 * defaults to Float.MAX_VALUE.
 */
package com.obrodex.tuzhuanzhuan;

public final class SpringAnimator extends AnimatorBase<SpringAnimator> {
    public SpringConfig spring = null;
    public float maxValue = Float.MAX_VALUE;
    public <K> SpringAnimator(final K object, final AnimationProperty<K> property) {
        super(object, property);
    }
}
