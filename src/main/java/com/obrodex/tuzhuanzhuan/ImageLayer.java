/*
 * Draws a Lottie image layer. getBitmap resolves the layer's asset id through the drawable's
 * ImageAssetManager and rebuilds that manager when it is missing or stale. Cache misses are filled
 * from a delegate, a base64 data URL or a file under the images folder. draw and getBounds both
 * scale the bitmap's pixel size by Utils.getScale. addValueCallback can attach a colour-filter
 * animation, which draw applies to the paint.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.airbnb.lottie.model.layer.Layer;

import java.io.IOException;
import java.io.InputStream;

public class ImageLayer extends BaseLayer {
   public final Paint paint = new FlaggedPaint(3);
   public final Rect srcRect = new Rect();
   public final Rect dstRect = new Rect();
   public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

   public ImageLayer(LottieDrawable drawable, Layer layer) {
      super(drawable, layer);
   }

   /**
    * Returns null when the drawable has no callback, the asset id is unknown or loading fails.
    * Each load that reaches putBitmap is handed to the manager's cache.
    */
   public final Bitmap getBitmap() {
      String assetId = this.layerModel.苦;
      LottieDrawable drawable = this.lottieDrawable;
      Drawable.Callback callback = drawable.getCallback();
      Bitmap bitmap = null;
      ImageAssetManager manager;
      if (callback == null) {
         manager = null;
      } else {
         ImageAssetManager current = drawable.imageAssetManager;
         if (current != null) {
            Drawable.Callback viewCallback = drawable.getCallback();
            Context context;
            if (viewCallback == null || !(viewCallback instanceof View)) {
               context = null;
            } else {
               context = ((View) viewCallback).getContext();
            }

            // drop the cached manager once the drawable belongs to another context
            if (!(context == null && current.context == null || current.context.equals(context))) {
               drawable.imageAssetManager = null;
            }
         }

         // Built lazily on first use, or after being dropped above, from the images folder,
         // delegate and composition image map.
         if (drawable.imageAssetManager == null) {
            drawable.imageAssetManager = new ImageAssetManager(drawable.getCallback(), drawable.imagesFolder, drawable.imageAssetDelegate, drawable.composition.images);
         }

         manager = drawable.imageAssetManager;
      }

      if (manager != null) {
         ImageAsset asset = manager.imageAssets.get(assetId);
         if (asset != null) {
            Bitmap cached = asset.bitmap;
            if (cached != null) {
               bitmap = cached;
            } else {
               // When a delegate is set it replaces built-in loading. A null result is not cached,
               // so the delegate is asked again on the next call.
               ImageAssetDelegate delegate = manager.delegate;
               if (delegate != null) {
                  bitmap = delegate.fetchBitmap(asset);
                  if (bitmap != null) {
                     manager.putBitmap(assetId, bitmap);
                  }
               } else {
                  String fileName = asset.fileName;
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inScaled = true;
                  options.inDensity = 160;
                  // Needs the data: prefix and a base64, marker after index 0. Anything else is
                  // treated as a file name in the images folder.
                  if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                     byte[] bytes;
                     try {
                        // Decodes everything after the first comma; for example,
                        // data:image/png;base64,AAAA decodes AAAA. Malformed base64 logs a warning
                        // and returns null without caching.
                        bytes = Base64.decode(fileName.substring(fileName.indexOf(44) + 1), 0);
                     } catch (IllegalArgumentException e) {
                        LottieLog.warnWithError("data URL did not have correct base64 format.", e);
                        return bitmap;
                     }

                     bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                     manager.putBitmap(assetId, bitmap);
                  } else {
                     InputStream stream;
                     try {
                        // Only IOException is caught below, so this exception reaches the caller.
                        if (TextUtils.isEmpty(manager.imagesFolder)) {
                           throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                        }

                        // Folder and name are joined with no separator; for example, images/ and
                        // img_0.png give images/img_0.png.
                        stream = manager.context.getAssets().open(manager.imagesFolder + fileName);
                     } catch (IOException e) {
                        LottieLog.warnWithError("Unable to open asset.", e);
                        return bitmap;
                     }

                     try {
                        bitmap = Utils.resizeBitmap(BitmapFactory.decodeStream(stream, null, options), asset.width, asset.height);
                     } finally {
                        try {
                           stream.close();
                        } catch (IOException ignored) {
                        }
                     }
                     manager.putBitmap(assetId, bitmap);
                  }
               }
            }
         }
      }

      return bitmap;
   }

   @Override
   public void draw(Canvas canvas, Matrix matrix, int alpha) {
      // The bitmap is looked up on every frame; a null or recycled bitmap draws nothing.
      Bitmap bitmap = this.getBitmap();
      if (bitmap != null && !bitmap.isRecycled()) {
         float scale = Utils.getScale();
         this.paint.setAlpha(alpha);
         BaseKeyframeAnimation<ColorFilter, ColorFilter> animation = this.colorFilterAnimation;
         if (animation != null) {
            this.paint.setColorFilter(animation.getValue());
         }

         canvas.save();
         canvas.concat(matrix);
         this.srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
         // The source is the whole bitmap and the destination is its size times the scale, mapped
         // through matrix. For example, a 100x50 bitmap at scale 2 fills 200x100.
         this.dstRect.set(0, 0, (int)((float)bitmap.getWidth() * scale), (int)((float)bitmap.getHeight() * scale));
         canvas.drawBitmap(bitmap, this.srcRect, this.dstRect, this.paint);
         canvas.restore();
      }

   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      super.getBounds(outBounds, parentMatrix, applyParents);
      Bitmap bitmap = this.getBitmap();
      // When a bitmap exists, the bounds from super are replaced by its scaled size mapped through
      // boundsMatrix.
      if (bitmap != null) {
         float width = (float)bitmap.getWidth();
         float scale = Utils.getScale();
         float height = (float)bitmap.getHeight();
         outBounds.set(0.0F, 0.0F, width * scale, Utils.getScale() * height);
         this.boundsMatrix.mapRect(outBounds);
      }

   }

   @Override
   @SuppressWarnings("unchecked")
   public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
      this.transform.applyValueCallback(property, callback);
      // The colour-filter property is matched by identity, and a null callback removes the filter
      // animation.
      if (property == ImageEditConstants.tmpColorFilter) {
         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
         }
      }

   }
}
