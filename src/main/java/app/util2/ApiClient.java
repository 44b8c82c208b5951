/*
 * Builds one Retrofit instance over an OkHttp client that logs traffic in debug builds, adds JSON
 * headers to every request and uses 30-second timeouts, then creates a DownloadService from it.
 * The constructor runs initRetrofit, and SingletonHolder keeps one shared ApiClient so callers
 * reuse the same client and service.
 */
package app.util2;

import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.download.DownloadService;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.obrodex.tuzhuanzhuan.JsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    public Retrofit retrofit;
    public DownloadService downloadService;
    public ApiClient(){
        initRetrofit();
    }

    public final void initRetrofit(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when RetrofitManager.isDebuggable() is
        // true; otherwise logging is off.
        interceptor.setLevel(RetrofitManager.isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        Interceptor headers = ApiClient::headerInterceptor;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(interceptor);
        // OkHttp runs application interceptors in the order they were added, so the logger sees
        // each request before these headers are added and does not print them.
        httpClientBuilder.addInterceptor(headers);
        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient client = httpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(UrlConstant.getBaseUrl());
        // Retrofit asks converter factories in the order they were added, so scalar types such as
        // String are handled here before JsonConverterFactory is tried.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        JsonConverterFactory headerInterceptor = JsonConverterFactory.create();
        builder.addConverterFactory(headerInterceptor);
        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(adapterFactory);
        retrofit = builder.build();
        // downloadService is built from the same retrofit, so it shares the client, base URL and
        // converters; another initRetrofit call replaces both fields.
        downloadService = retrofit.create(DownloadService.class);
    }




    /**
     * Copies the incoming request and appends four headers. addHeader keeps any existing value
     * with the same name instead of replacing it. Setting the method again with the original body
     * leaves the rest of the request unchanged.
     */
    public static Response headerInterceptor(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("Charset", "UTF-8");
        requestBuilder.addHeader("Connection", "Keep-Alive");
        requestBuilder.method(request.method(), request.body());
        return chain.proceed(requestBuilder.build());
    }

    /**
     * The holder class is initialised only on first access to instance, so the ApiClient is built
     * lazily and only once.
     */
    public static class SingletonHolder{
        public final static ApiClient instance = new ApiClient();
    }

}
