/*
 * Builds, once per process, the HTTP clients and Retrofit service interfaces the app calls. Three
 * services share one OkHttp configuration with logging, a request-rebuilding interceptor and, when
 * the app context is known, a persistent cookie jar and a disk cache. A fourth, TransitionApi,
 * uses a separate lighter client and a Moshi-backed converter. getInstance runs the constructor
 * lazily under a lock, and the getters then hand out the prebuilt services. TransInit's
 * application context should be set before the first getInstance call, because debug logging,
 * cookies and the cache are decided once, in the constructor.
 */
package com.hd.trans.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.hd.trans.network.apiService.ApiService;
import com.hd.trans.network.apiService.CloudControlService;
import com.hd.trans.network.apiService.ConfigService;
import com.hd.trans.network.apiService.TransitionApi;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.ui.base.TransInit;
import okhttp3.Cache;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import okhttp3.Interceptor;
import com.obrodex.tuzhuanzhuan.JsonConverterFactory;
import com.squareup.moshi.Moshi;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit + RxJava + OkHttp3 封装
 */

public class RetrofitManager {

    /**
     * volatile so that the double-checked locking in getInstance never exposes a partly
     * constructed instance to another thread.
     */
    private static volatile RetrofitManager sInstance = null;
    /**
     * Timeouts are in seconds and are applied to both OkHttp builders.
     */
    private static final long CONNECT_TIMEOUT = 15;
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;

    private Retrofit retrofit;
    /**
     * Builder for the TransitionApi client; it is null until initTranslationOKHTTP assigns it.
     */
    private Builder translationOkhttp;
    private Retrofit transitionRetrofit;
    private Retrofit configRetrofit;
    private ApiService apiService;
    private ConfigService configService;
    private TransitionApi transitionApi;
    private CloudControlService cloudControlService;
    private Builder okHttpBuilder;

    private RetrofitManager() {
        okHttpBuilder = new Builder();
        //打印请求信息

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // BODY logs full request and response bodies, headers included (debuggable builds only).
        logging.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        okHttpBuilder.addInterceptor(logging);

        // Rebuilds every request from its own method and body
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newBuilder = request.newBuilder();
                newBuilder.method(request.method(), request.body());
                return chain.proceed(newBuilder.build());
            }
        });
        
        // Without an application context, the shared client gets neither cookie persistence nor
        // the disk cache. Because the instance is a singleton, this stays so for the life of the
        // process.
        if (TransInit.getTransApplicationContext() != null) {
            /*设置Cookie自动保存到SharedPreferences*/
            PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(TransInit.getTransApplicationContext()));

            /**
             * 增加okhttp缓存功能 默认100M
             */
            File httpCacheDirectory =
                new File(TransInit.getTransApplicationContext().getCacheDir(), "HttpCache");
            // 100 * 1024 * 1024 = 104857600 bytes, a 100 MB cap for the HttpCache directory under
            // the app cache dir.
            int cacheSize = 100 * 1024 * 1024;
            Cache cache = new Cache(httpCacheDirectory, cacheSize);
            okHttpBuilder.cache(cache);
            okHttpBuilder.cookieJar(cookieJar);
        }

        /**
         * 连接超时时间
         */
        okHttpBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.retryOnConnectionFailure(true);

        Retrofit.Builder apiBuilder = new Retrofit.Builder();
        // Each build() call makes a new OkHttpClient from the same builder settings, so the api,
        // config and cloud services get separate clients that share the interceptors, cookie jar
        // and Cache object.
        apiBuilder.client(okHttpBuilder.build());
        apiBuilder.addConverterFactory(JsonConverterFactory.create());
        apiBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        apiBuilder.baseUrl(UrlConstant.getBaseUrl());
        retrofit = apiBuilder.build();

        apiService = retrofit.create(ApiService.class);

        Retrofit.Builder configBuilder = new Retrofit.Builder();
        configBuilder.client(okHttpBuilder.build());
        configBuilder.addConverterFactory(JsonConverterFactory.create());
        configBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        configBuilder.baseUrl(UrlConstant.getBaseConfigUrl());
        configRetrofit = configBuilder.build();
        configService = configRetrofit.create(ConfigService.class);

        Retrofit.Builder cloudBuilder = new Retrofit.Builder();
        cloudBuilder.client(okHttpBuilder.build());
        cloudBuilder.addConverterFactory(JsonConverterFactory.create());
        cloudBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        cloudBuilder.baseUrl(UrlConstant.getCloudServiceUrl());
        // The cloud Retrofit instance is not stored; only its service is kept.
        cloudControlService = cloudBuilder.build().create(CloudControlService.class);

        // Must run here, because the next block calls translationOkhttp.build(), and that field is
        // null until this method assigns it.
        initTranslationOKHTTP();

        Retrofit.Builder transitionBuilder = new Retrofit.Builder();
        transitionBuilder.client(translationOkhttp.build());
        // The transition client uses JsonConverterFactory instead of JsonConverterFactory and
        // registers no Rx call adapter.
        Moshi jsonMapper = new Moshi.Builder().build();
        // No call adapter is registered, so TransitionApi methods cannot return RxJava types. This
        // client shares the main base URL but not the cookie jar, the cache or the rebuilding
        // interceptor.
        transitionBuilder.addConverterFactory(
            new JsonConverterFactory(jsonMapper, false, false, false));
        transitionBuilder.baseUrl(UrlConstant.getBaseUrl());
        transitionRetrofit = transitionBuilder.build();
        transitionApi = transitionRetrofit.create(TransitionApi.class);


    }

    /**
     * Returns false while TransInit has no context, so logging falls to NONE in that case.
     */
    public static boolean isDebuggable() {
        Context context = TransInit.getTransApplicationContext();
        return context != null
            && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization once the instance exists,
     * and the second check stops two threads that both saw null from building it twice.
     */
    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 判断网络是否连接
     */
    public static Boolean isNetworkReachable(Context context) {
        // Returns false when there is no active network; otherwise it returns the active network's
        // isAvailable flag. No connection to any host is tried.
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }

    /**
     * 云控服务
     */
    public CloudControlService getCloudControlService() {
        return cloudControlService;
    }

    /**
     * 配置请求
     */
    public ConfigService getConfigService() {
        return configService;
    }

    public ApiService getHttpService() {
        return apiService;
    }

    public TransitionApi getTransitionApi() {
        return transitionApi;
    }

    /**
     * Configures only logging, timeouts and retry, with no cookie jar, cache or extra interceptor.
     * Calling it again later replaces the builder field, but not the client already inside
     * transitionApi.
     */
    public void initTranslationOKHTTP() {
        translationOkhttp = new Builder();
        //打印请求信息
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        translationOkhttp.addInterceptor(logging);

        /**
         * 连接超时时间
         */
        translationOkhttp.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        translationOkhttp.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        translationOkhttp.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        translationOkhttp.retryOnConnectionFailure(true);

    }


}
