/*
 * Glide request options subclass whose factory returns a new instance with only the given disk
 * cache strategy applied.
 */
package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class Builder extends BaseRequestOptions<Builder> {

    public static Builder create(DiskCacheStrategy policy) {
        return new Builder().diskCacheStrategy(policy);
    }
}
