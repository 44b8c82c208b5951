package com.obrodex.tuzhuanzhuan;

public class Builder extends BaseBuilder<Builder> {

    /**
     * Shortcut for a new Builder with the disk cache policy already set.
     */
    public static Builder create(DiskCachePolicy policy) {
        return new Builder().diskCachePolicy(policy);
    }
}
