/*
 * Builds a new OkHttp client and Retrofit instance on every call, then returns the Rx stream for
 * one lookup request. Requests pass through three interceptors in the order they were added, with
 * 60-second connect, write and read timeouts. The base URL is fixed, and the method's argument is
 * passed to lookup.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceFactory {

    public static volatile ServiceFactory instance;

    public Observable<ResponseBody> createService(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added. The logging
        // interceptor is last, so it sees the request after the first two have changed it.
        builder.addInterceptor(new RequestUrlInterceptor());
        DefaultConfig interceptor = DomainRouter.Holder.INSTANCE.getDefaultConfig();
        Intrinsics.checkNotNullExpressionValue(interceptor, "getsInstance().domainSwitchInterceptor");
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new HttpLoggingInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Retrofit.Builder subscriber = new Retrofit.Builder();
        subscriber.client(client);
        // The host is fixed here; the baseUrl parameter reaches only the lookup call below.
        subscriber.baseUrl(ApiHost.of("https://files.example"));
        subscriber.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        subscriber.addConverterFactory(JsonConverterFactory.create());
        Retrofit subscriber1 = subscriber.build();
        // Retrofit's RxJava2 adapter returns a cold Observable, so no request is sent until
        // someone subscribes.
        return subscriber1.create(LegalApi.class).lookup(baseUrl);
    }
}
