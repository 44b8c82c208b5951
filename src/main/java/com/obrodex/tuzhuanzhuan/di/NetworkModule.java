/*
 * Builds the OkHttp clients and Retrofit instances for the app's servers, plus the app's Gson. The
 * three client methods add the same three interceptors in the same order and differ only in
 * timeouts. The six Retrofit methods each use a fresh JsonConverterFactory and differ only in base
 * URL. Each Retrofit is registered with DomainRouter's holder right after it is built. A caller
 * passes a client from a create*HttpClient method into a create*Retrofit method.
 */
package com.obrodex.tuzhuanzhuan.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obrodex.tuzhuanzhuan.ApiHost;
import com.obrodex.tuzhuanzhuan.DefaultConfig;
import com.obrodex.tuzhuanzhuan.DomainRouter;
import com.obrodex.tuzhuanzhuan.JsonConverterFactory;
import com.obrodex.tuzhuanzhuan.JsonTypeAdapter;
import com.obrodex.tuzhuanzhuan.JsonTypeToken;
import com.obrodex.tuzhuanzhuan.RequestUrlInterceptor;
import com.obrodex.tuzhuanzhuan.SignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The HTTP clients and Retrofit instances of the app's servers (moved here from AppUtils, whose other parts do
 * not compile yet), and the app's Gson.
 */
public final class NetworkModule {

    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the signing
        // interceptor receives the request first. Reordering changes which form of the request
        // each interceptor sees.
        builder.addInterceptor(new SignInterceptor());
        // The object DomainRouter's holder returns is itself added as an interceptor.
        DefaultConfig domainSwitchInterceptor = DomainRouter.Holder.INSTANCE.getDefaultConfig();
        builder.addInterceptor(domainSwitchInterceptor);
        builder.addInterceptor(new RequestUrlInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        // 30 seconds applies separately to connecting, to each read and to each write; these are
        // not one limit for the whole call.
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        return builder.build();
    }

    /**
     * Same interceptor chain as createHttpClient, but every limit is doubled to 60 seconds.
     */
    public static OkHttpClient createLongTaskHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SignInterceptor());
        DefaultConfig domainSwitchInterceptor = DomainRouter.Holder.INSTANCE.getDefaultConfig();
        builder.addInterceptor(domainSwitchInterceptor);
        builder.addInterceptor(new RequestUrlInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        return builder.build();
    }

    /**
     * Same settings as createLongTaskHttpClient. Each call builds a new client, and with it a new
     * connection pool.
     */
    public static OkHttpClient createExtendedHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SignInterceptor());
        DefaultConfig domainSwitchInterceptor = DomainRouter.Holder.INSTANCE.getDefaultConfig();
        builder.addInterceptor(domainSwitchInterceptor);
        builder.addInterceptor(new RequestUrlInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        return builder.build();
    }

    public static Retrofit createAppRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // ApiHost.of maps the address before Retrofit sees it. Endpoint paths declared on service
        // interfaces resolve against this base.
        builder.baseUrl(ApiHost.of("https://app-api.example/"));
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        // Registration happens after build so the holder gets the finished instance. Calling a
        // factory twice builds and registers two instances.
        DomainRouter.Holder.INSTANCE.registerRetrofit(retrofit);
        return retrofit;
    }

    /**
     * Same host and settings as createAppRetrofit, but a separate instance, built and registered
     * again on each call.
     */
    public static Retrofit createMainRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(ApiHost.of("https://app-api.example/"));
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        DomainRouter.Holder.INSTANCE.registerRetrofit(retrofit);
        return retrofit;
    }

    public static Retrofit createConvertRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // This address has no path. OkHttp parses it with the path "/", so Retrofit accepts it as
        // a base URL.
        builder.baseUrl(ApiHost.of("https://convert-api.example"));
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        DomainRouter.Holder.INSTANCE.registerRetrofit(retrofit);
        return retrofit;
    }

    public static Retrofit createCertRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Hosts differ per method, but each is mapped through ApiHost.of before use.
        builder.baseUrl(ApiHost.of("https://cert-service.example"));
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        DomainRouter.Holder.INSTANCE.registerRetrofit(retrofit);
        return retrofit;
    }

    public static Retrofit createStorageRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(ApiHost.of("https://storage.example"));
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        DomainRouter.Holder.INSTANCE.registerRetrofit(retrofit);
        return retrofit;
    }

    public static Retrofit createH5Retrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Last of the six factories: it is built the same way, with the h5 host as its base.
        builder.baseUrl(ApiHost.of("https://h5.example"));
        JsonConverterFactory converterFactory = JsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();
        DomainRouter.Holder.INSTANCE.registerRetrofit(retrofit);
        return retrofit;
    }

    public static Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(new JsonTypeToken().getType(), new JsonTypeAdapter())
                .disableHtmlEscaping().create();
    }
}
