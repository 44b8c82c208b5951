/*
 * Adapts a URL-model loader to Android Uri models. handles accepts only http and https schemes.
 * buildLoadData turns the Uri into its string form, wraps it in a UrlModel and forwards it with
 * the same size and options to the delegate. The nested Factory gets that delegate from the
 * registry.
 */
package com.obrodex.tuzhuanzhuan;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader<Data> implements ResourceLoader {
    /**
     * Matching is exact, so an uppercase scheme is not accepted, and a Uri without a scheme yields
     * null, which the set does not contain.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http",
            "https"})));
    public final ResourceLoader<UrlModel, Data> delegate;

    public UriModelLoader(ResourceLoader<UrlModel, Data> loader) {
        delegate = loader;
    }

    @Override
    public ResourceLoader.LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        // Casts without a check, so a model that is not a Uri throws ClassCastException.
        Uri uri = (Uri) model;
        UrlModel urlModel = new UrlModel(uri.toString());
        ResourceLoader.LoadRequest load = delegate.buildLoadData(urlModel, width, height, options);
        return load;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ResourceLoaderFactory<Uri, InputStream> {
        @Override
        public ResourceLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new UriModelLoader<>(registry.build(UrlModel.class, InputStream.class));
        }
    }
}
