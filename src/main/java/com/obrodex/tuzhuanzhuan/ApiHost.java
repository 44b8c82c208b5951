package com.obrodex.tuzhuanzhuan;

import okhttp3.HttpUrl;

/**
 * The one setting that points the app's server addresses (the placeholder hosts app-api.example,
 * convert-api.example, cert-service.example, storage.example, h5.example, files.example, feedback.example,
 * h5.tools.example and the translation module's hosts) at another server: the system property {@code api.host}, e.g. {@code http://127.0.0.1:8080}.
 * Unset, every address stays as written.
 */
public final class ApiHost {
    public static final String PROPERTY = "api.host";

    private ApiHost() {
    }

    /** The url with its scheme, host and port taken from the setting; path and query stay. */
    public static String of(String url) {
        String target = System.getProperty(PROPERTY);
        if (target == null || target.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(target);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
