/*
 * Looks up disk-cached files for each cache key in turn and starts a load from the first one that
 * a model loader can handle. For each key, startNext builds a DataCacheKey from the key and the
 * helper's signature and asks the disk cache for a file. On a hit it fetches the registry's model
 * loaders for that File and tries them in order. It starts the first loader whose load data is
 * non-null and has a load path. The two indexes persist between calls, so a later startNext
 * resumes with the next loader or key. The fetcher reports back through onDataReady or
 * onLoadFailed, which forward to the callback tagged DATA_DISK_CACHE with the key that hit.
 */
package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class CacheFileLoader implements DataLoadGenerator, DataFetcher.Callback<Object> {

    public final List<Key> cacheKeys;
    public final LoadHelper<?> helper;
    public final DataLoadGenerator.LoadCallback callback;

    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public File cacheFile;

    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceIdIndex = -1;
    public Key sourceKey;

    /**
     * Volatile so cancel, possibly called from another thread, reads the latest load data written
     * by startNext.
     */
    public volatile ModelLoader.LoadData<?> loadData;

    public CacheFileLoader(List<Key> cacheKeys, LoadHelper<?> helper, DataLoadGenerator.LoadCallback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    public CacheFileLoader(LoadHelper<?> helper, DataLoadGenerator.LoadCallback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    @Override
    public boolean startNext() {
        // Keeps advancing keys until one has unused loaders; a cache miss leaves modelLoaders as
        // it was. Example: with keys [A, B], A misses and B hits with two loaders, leaving
        // sourceIdIndex 1 and modelLoaderIndex 0.
        while (modelLoaders == null || !hasNextModelLoader()) {
            sourceIdIndex++;
            if (sourceIdIndex >= cacheKeys.size()) {
                // The index only grows, so once every key is used, this and each later call return
                // false.
                return false;
            }

            Key sourceId = cacheKeys.get(sourceIdIndex);
            Key originalKey = new DataCacheKey(sourceId, helper.signature);
            cacheFile = helper.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.glideContext.registry.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            // Post-increment means a later startNext continues with the loader after this one.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            cacheFile, helper.width, helper.height, helper.options);
            // Loaders whose data class has no load path in the helper are skipped without
            // fetching.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.priority, this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Copies the field once so the null check and the cancel call use the same reference.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE,
                sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }
}
