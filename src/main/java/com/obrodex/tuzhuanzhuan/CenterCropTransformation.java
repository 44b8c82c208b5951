/*
 * Resizes a bitmap to fill the requested size exactly, scaling it evenly and centring it so the
 * overflow on one axis is cropped. All instances are equal and share a fixed hash and disk cache
 * key, so caches treat any two of them as the same transformation.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CenterCropTransformation extends BaseTransformation {
    /**
     * These bytes are the only input this class adds to the disk cache key.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result;
        Paint DEFAULT_PAINT = TransformationUtils.DEFAULT_PAINT;
        int toWidth = toTransform.getWidth();
        int toHeight = toTransform.getHeight();
        // When the sizes already match, the source bitmap itself is returned, with no copy and no
        // pooled bitmap.
        if (toWidth == outWidth && toHeight == outHeight) {
            result = toTransform;
        } else {
            Matrix m = new Matrix();
            float scale = 0.0f;
            float dx = 0.0f;
            float dy = 0.0f;
            // Compares aspect ratios by cross-multiplying. For a 200x100 source and a 100x100
            // target, 20000 > 10000, so scale = 100/100 = 1 and dx = (100 - 200) * 0.5 = -50,
            // which shifts the image left and keeps the middle 100 columns.
            if (toWidth * outHeight > outWidth * toHeight) {
                scale = (float) outHeight / toTransform.getHeight();
                dx = (outWidth - (toWidth * scale)) * 0.5f;
            } else {
                scale = (float) outWidth / toTransform.getWidth();
                dy = (outHeight - (toHeight * scale)) * 0.5f;
            }
            m.setScale(scale, scale);
            // The offsets are converted to whole pixels by adding 0.5 and casting to int.
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            // The output bitmap comes from the pool at the exact target size, using a config
            // derived from the source.
            result = pool.get(outWidth, outHeight, TransformationUtils.getSafeConfig(toTransform));
            result.setHasAlpha(toTransform.hasAlpha());
            TransformationUtils.drawBitmap(toTransform, result, m);
        }
        return result;
    }
}
