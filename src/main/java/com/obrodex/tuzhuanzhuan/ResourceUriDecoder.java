/*
 * Decodes "android.resource" URIs into bitmap resources. The URI is loaded as a drawable through
 * ResourceLoader, then drawn into a bitmap of the requested size through BitmapHelper.obtain using
 * the shared BitmapPool.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public class ResourceUriDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;
    public final ResourceLoader resourceLoader;

    public ResourceUriDecoder(ResourceLoader resourceLoader2, BitmapPool bitmapPool2) {
        this.resourceLoader = resourceLoader2;
        this.bitmapPool = bitmapPool2;
    }

    @Override
   public boolean handles(Object source, Options options) throws IOException {
        // The source is cast to Uri, so a non-Uri source throws ClassCastException. A URI without
        // a scheme returns false, because equals(null) is false.
        return "android.resource".equals(((Uri) source).getScheme());
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        Uri uri = (Uri) source;
        Resource<Bitmap> bitmapResource;
        Resource load = this.resourceLoader.load(uri);
        // If the loader finds no resource, decode returns null instead of throwing.
        if (load == null) {
            bitmapResource = null;
        } else {
            // Assumes the loaded resource is a LoadedDrawableResource; width and height are passed
            // through as the target bitmap size.
            bitmapResource = BitmapHelper.obtain(bitmapPool, (Drawable) ((LoadedDrawableResource) load).get(), width, height);
        }
        return bitmapResource;
    }
}
