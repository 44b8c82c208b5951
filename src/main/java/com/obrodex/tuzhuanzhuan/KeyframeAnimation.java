/*
 * Keyframe animation over ScaleXY values that builds a ValueAnimation from its own keyframe list.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;

public class KeyframeAnimation extends KeyframeAnimationBase<ScaleXY, ScaleXY> {
  public KeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    // Each call creates a new animation over the same keyframes.
    return new ValueAnimation(keyframes);
  }
}
