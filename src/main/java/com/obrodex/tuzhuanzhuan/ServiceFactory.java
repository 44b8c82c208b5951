package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.TimeUnit;

public class ServiceFactory {

    public static volatile ServiceFactory instance;

    /**
     * Builds a new client and service object on every call. The baseUrl argument goes to lookup
     * and is not used as the client's host.
     */
    public BaseSource<ResponseBody> createService(String baseUrl) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new RequestUrlInterceptor());
        String domain = DomainRouter.domain;
        DomainSwitchInterceptor interceptor = DomainRouter.Holder.INSTANCE.getDefaultConfig();
        // Throws a named null-pointer error here if the router has no domain switch interceptor
        // set.
        Intrinsics.checkNotNullExpressionValue(interceptor, "getsInstance().domainSwitchInterceptor");
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new LoggingInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        HttpClient client = new HttpClient(builder);
        HostSubscriber.Builder subscriber = new HostSubscriber.Builder();
        subscriber.client(client);
        subscriber.baseUrl("https://files.example");
        subscriber.callAdapterFactories.add(RxCallAdapterFactory.create());
        subscriber.converterFactories.add(JsonConverterFactory.create());
        HostSubscriber subscriber1 = subscriber.build();
        return subscriber1.create(LegalApi.class).lookup(baseUrl);
    }
}
