/*
 * Named group of shape models with a closed flag. toContent wraps the group in a PathGroupContent
 * for the given drawable and layer.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeContentModel {
  public final String name;
  public final List<ShapeContentModel> shapes;
  public final boolean closed;

  public ShapeGroup(String name, List<ShapeContentModel> shapes, boolean closed) {
    this.name = name;
    this.shapes = shapes;
    this.closed = closed;
  }

  @Override
  public String toString() {
    // Arrays.toString lists each shape through its own toString.
    return "ShapeGroup{"
        + "name='"
        + name
        + "' Shapes: "
        + Arrays.toString(shapes.toArray())
        + '}';
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return new PathGroupContent(drawable, layer, this);
  }
}
