/*
 * Builds the service and config base URLs from one test-or-production switch, passing each through
 * ApiHost.of; the cloud URL ignores that switch.
 */
package com.hd.trans.network.apiService;

import com.obrodex.tuzhuanzhuan.ApiHost;

public final class UrlConstant {

    private void UrlConstant() {
    }

    private static final String BASE_URL_PRODUCTION = "https://app.converter.example/";
    private static final String BASE_URL_TEST = "http://203.0.113.10:8992/";
    /**
     * Public and mutable, and read on every call, so changing it affects only URLs built
     * afterwards.
     */
    public static boolean useTest = false;

    private static final String BASE_CONFIG_URL_PRODUCTION = "https://api.config.example/";
    private static final String BASE_CONFIG_URL_TEST = "http://test.config.example/";

    public static String getBaseUrl() {
        return ApiHost.of(useTest ? BASE_URL_TEST : BASE_URL_PRODUCTION);
    }

    public static String getTtsUrl() {
        // Appends the path to whatever getBaseUrl returns; the base constants end with '/', so no
        // separator is added.
        return getBaseUrl().concat("api/v4/quicktts");
    }


    public static String getCloudServiceUrl() {
        return ApiHost.of("https://oss.cloud.example/");
    }

    public static String getBaseConfigUrl() {
        return ApiHost.of(useTest ? BASE_CONFIG_URL_TEST : BASE_CONFIG_URL_PRODUCTION);
    }
}
