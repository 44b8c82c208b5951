package app.util2;

import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.download.DownloadService;
import com.obrodex.tuzhuanzhuan.CallAdapterFactory;
import com.obrodex.tuzhuanzhuan.HeaderInterceptor;
import com.obrodex.tuzhuanzhuan.HostSubscriber;
import com.obrodex.tuzhuanzhuan.HttpClient;
import com.obrodex.tuzhuanzhuan.Interceptor;
import com.obrodex.tuzhuanzhuan.Request;
import com.obrodex.tuzhuanzhuan.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    public HostSubscriber retrofit;
    public DownloadService downloadService;
    public ApiClient(){
        initRetrofit();
    }

    public final void initRetrofit(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Interceptor headers = ApiClient::headerInterceptor;
        HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
        httpClientBuilder.addInterceptor(interceptor);
        httpClientBuilder.addInterceptor(headers);
        httpClientBuilder.retryOnConnectionFailure = true;
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        HttpClient client = new HttpClient(httpClientBuilder);

        HostSubscriber.Builder builder = new HostSubscriber.Builder();
        builder.client(client);
        builder.baseUrl(UrlConstant.getBaseUrl());
        HeaderInterceptor headerInterceptor = HeaderInterceptor.create();
        builder.converterFactories.add(headerInterceptor);
        CallAdapterFactory adapterFactory = CallAdapterFactory.create();
        builder.callAdapterFactories.add(adapterFactory);
        retrofit = builder.build();
        downloadService = retrofit.create(DownloadService.class);
    }




    public static Response headerInterceptor(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = new Request.Builder(request);
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("Charset", "UTF-8");
        requestBuilder.addHeader("Connection", "Keep-Alive");
        requestBuilder.method(request.method, request.body);
        return chain.proceed(requestBuilder.build());
    }

    public static class SingletonHolder{
        public final static ApiClient instance = new ApiClient();
    }

}
