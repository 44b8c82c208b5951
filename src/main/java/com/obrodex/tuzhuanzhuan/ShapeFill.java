/*
 * Immutable description of a path fill: name, fill rule, integer keyframe colour animation,
 * opacity track, and enabled and hidden flags. createContent turns it into a ShapeFillContent
 * bound to the given drawable and layer.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Path;

public class ShapeFill implements PathContent {
  public final Path.FillType fillType;
  public final TrackMatte opacity;
  public final IntegerKeyframeAnimation color;
  public final boolean fillEnabled;
  public final boolean hidden;
  public final String name;

  public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, IntegerKeyframeAnimation color,
            TrackMatte opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  /**
   * Only fillEnabled is printed with a value; the "color=" label has nothing appended after it.
   */
  @Override public String toString() {
    return ConcatUtils.newBuilderWith("ShapeFill{" + "color=, fillEnabled=")
        .append(fillEnabled)
        .append('}')
        .toString();
  }

  @Override public Content createContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeFillContent(drawable, layer, this);
  }
}
