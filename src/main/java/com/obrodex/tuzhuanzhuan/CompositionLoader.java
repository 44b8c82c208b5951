/*
 * Callable that, when run, loads a Lottie composition for the key it was built with and returns
 * the LottieResult, using the view only for its Context and its caching flag.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class CompositionLoader implements Callable {
    public final LottieAnimationView animationView;
    public final String cacheKey;

    public CompositionLoader(LottieAnimationView view, String key) {
        animationView = view;
        cacheKey = key;
    }

    @Override
    public Object call() throws Exception {
        //lottie的缓存加载
        LottieResult result;
        // With caching on, the cache key is the key with asset_ in front, so key data.json gives
        // asset_data.json; with caching off, null is passed as the cache key.
        if (animationView.cacheComposition) {
            Context context = animationView.getContext();
            Map<String, LottieTask<LottieComposition>> taskCache = CompositionFactory.taskCache;
            result = CompositionFactory.loadComposition(context, cacheKey, "asset_" + cacheKey);
        } else {
            result = CompositionFactory.loadComposition(animationView.getContext(), cacheKey, null);
        }
        return result;
    }
}
