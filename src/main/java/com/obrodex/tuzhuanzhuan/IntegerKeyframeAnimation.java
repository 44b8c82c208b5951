/*
 * Keyframe value animation over Integer keyframes whose createKeyframes builds an
 * IntegerValueAnimation from the same keyframe list.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeValueAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createKeyframes() {
        return new IntegerValueAnimation(keyframes);
    }
}
