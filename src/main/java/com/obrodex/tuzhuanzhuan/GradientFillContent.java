/*
 * Paints a stroke with a linear or radial gradient shader. The constructor passes the stroke style
 * to StrokeContentBase and creates three keyframe animations, for color stops, start point and end
 * point. It registers this object as a listener on each and hands each to layer.addAnimation. On
 * draw, a key made from the rounded progress of the three animations picks a cached shader, and a
 * new one is built and cached on a miss. A color value callback, when set, overrides the stop
 * colors.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent extends StrokeContentBase {
   public final String name;
   public final GradientType gradientType;
   public final boolean hidden;
   /**
    * Both caches are keyed by getGradientHash and built with a size argument of 10.
    */
   public final GradientCache<LinearGradient> linearGradientCache = new GradientCache<>(10);
   public final GradientCache<RadialGradient> radialGradientCache = new GradientCache<>(10);
   public final RectF boundsRect = new RectF();
   /**
    * The number of buckets that each animation's progress is rounded into when the cache key is
    * formed.
    */
   public final int cacheSteps;
   public final BaseKeyframeAnimation<GradientColor, GradientColor> colorStops;
   public final BaseKeyframeAnimation<PointF, PointF> startPoint;
   public final BaseKeyframeAnimation<PointF, PointF> endPoint;
   /**
    * Null unless addValueCallback has registered a callback for EMPTY_MODES.
    */
   public ValueCallbackKeyframeAnimation colorCallbackAnimation;

   public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFillData data) {
      super(drawable, layer, data.cap.toPaintCap(), data.join.toPaintJoin(), data.miterLimit, data.opacity, data.width, data.dashes, data.dashOffset);
      this.name = data.name;
      this.gradientType = data.gradientType;
      this.hidden = data.hidden;
      // Truncated division. Example: a duration of 330 gives 330 / 32 = 10.3, so cacheSteps is 10.
      // A duration under 32 gives 0, which makes every key 17.
      this.cacheSteps = (int)(drawable.composition.getDuration() / 32.0f);
      this.colorStops = data.colors.createAnimation();
      this.colorStops.listeners.add(this);
      layer.addAnimation(this.colorStops);
      this.startPoint = data.startPoint.createAnimation();
      this.startPoint.listeners.add(this);
      layer.addAnimation(this.startPoint);
      this.endPoint = data.endPoint.createAnimation();
      this.endPoint.listeners.add(this);
      layer.addAnimation(this.endPoint);
   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * Each progress is scaled by cacheSteps and rounded. Example with cacheSteps 10: start 0.25
    * rounds 2.5 to 3, end 0 gives 0, color 0.5 gives 5. The hash is 17*31*3 = 1581, the end is
    * skipped, then 1581*31*5 = 245055.
    */
   public final int getGradientHash() {
      int startPointProgress = Math.round(this.startPoint.progress * this.cacheSteps);
      int endPointProgress = Math.round(this.endPoint.progress * this.cacheSteps);
      int colorProgress = Math.round(this.colorStops.progress * this.cacheSteps);
      int hash = 17;
      // A zero progress leaves the hash as it is instead of multiplying it to zero.
      if (startPointProgress != 0) {
         hash = 17 * 31 * startPointProgress;
      }

      if (endPointProgress != 0) {
         hash = hash * 31 * endPointProgress;
      }

      if (colorProgress != 0) {
         hash = hash * 31 * colorProgress;
      }

      return hash;
   }

   /**
    * Returns the input unchanged when no color callback is set.
    */
   public final int[] resolveColors(int[] colors) {
      ValueCallbackKeyframeAnimation callbackAnimation = this.colorCallbackAnimation;
      if (callbackAnimation != null) {
         Integer[] dynamicColors = (Integer[])callbackAnimation.getValue();
         // With equal lengths the callback colors are written into the passed array, so the
         // caller's array is modified.
         if (colors.length == dynamicColors.length) {
            for(int i = 0; i < colors.length; ++i) {
               colors[i] = dynamicColors[i];
            }
         } else {
            // With different lengths a new array sized to the callback's colors is returned
            // instead.
            colors = new int[dynamicColors.length];

            for(int i = 0; i < dynamicColors.length; ++i) {
               colors[i] = dynamicColors[i];
            }
         }
      }

      return colors;
   }

   @Override
   public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
      super.addValueCallback(property, callback);
      // The property is compared by reference, not with equals.
      if (property == ImageEditConstants.EMPTY_MODES) {
         ValueCallbackKeyframeAnimation previous = this.colorCallbackAnimation;
         if (previous != null) {
            // The old callback animation leaves the layer first, so at most one is registered at a
            // time.
            this.layer.animations.remove(previous);
         }

         if (callback == null) {
            this.colorCallbackAnimation = null;
         } else {
            this.colorCallbackAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorCallbackAnimation.listeners.add(this);
            this.layer.addAnimation(this.colorCallbackAnimation);
         }
      }

   }

   @Override
   public void draw(Canvas canvas, Matrix matrix, int alpha) {
      if (!this.hidden) {
         this.calculateBounds(this.boundsRect, matrix, false);
         Shader shader;
         if (this.gradientType == GradientType.LINEAR) {
            // A cache hit skips reading the animations and building a shader.
            long hash = this.getGradientHash();
            LinearGradient gradient = this.linearGradientCache.get(hash);
            if (gradient == null) {
               PointF start = this.startPoint.getValue();
               PointF end = this.endPoint.getValue();
               GradientColor gradientColor = this.colorStops.getValue();
               int[] colors = this.resolveColors(gradientColor.colors);
               float[] positions = gradientColor.positions;
               // CLAMP repeats the end colors beyond the start and end points.
               gradient = new LinearGradient(start.x, start.y, end.x, end.y, colors, positions, Shader.TileMode.CLAMP);
               this.linearGradientCache.put(hash, gradient);
            }

            shader = gradient;
         } else {
            long hash = this.getGradientHash();
            RadialGradient gradient = this.radialGradientCache.get(hash);
            if (gradient == null) {
               PointF start = this.startPoint.getValue();
               PointF end = this.endPoint.getValue();
               GradientColor gradientColor = this.colorStops.getValue();
               int[] colors = this.resolveColors(gradientColor.colors);
               float[] positions = gradientColor.positions;
               float x = start.x;
               float y = start.y;
               // The gradient is centered at the start point and its radius is the distance to the
               // end point. Example: start (0,0) and end (3,4) give a radius of 5.
               float radius = (float)Math.hypot(end.x - x, end.y - y);
               gradient = new RadialGradient(x, y, radius, colors, positions, Shader.TileMode.CLAMP);
               this.radialGradientCache.put(hash, gradient);
            }

            shader = gradient;
         }

         // The local matrix puts the gradient in the same space as the geometry drawn with this
         // matrix.
         shader.setLocalMatrix(matrix);
         this.paint.setShader(shader);
         // The parent draws the stroke with the paint that now holds the shader.
         super.draw(canvas, matrix, alpha);
      }
   }
}
