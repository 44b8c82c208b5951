/*
 * Disk cache stored in the "image_manager_disk_cache" directory with a size limit of 262144000
 * bytes, which is 250 × 1024 × 1024, or 250 MiB.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;

public final class ImageDiskCache extends DiskCache {
    public ImageDiskCache(Context context) {
        super(new DiskCacheDirectory(context, "image_manager_disk_cache"), 262144000L);
    }
}
