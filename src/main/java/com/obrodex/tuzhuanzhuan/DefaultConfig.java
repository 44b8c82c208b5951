/*
 * OkHttp interceptor that sends each request to the domain currently chosen for its host and
 * switches to another domain when the call throws. It reads the shared DomainRouter singleton: its
 * domain table picks the outgoing host, and on failure its findAvailableDomain result is used to
 * retry once and to rewrite the base URL of each Retrofit client registered for that host, so
 * later calls go straight to the fallback. When no fallback domain exists, a synthetic response
 * carrying an error code and the exception message is returned instead of throwing.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;

public class DefaultConfig implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // statusCode stays 0 unless the first call fails; it becomes 50000 when a fallback domain
        // is tried and 10003 when none is found, and the synthetic response below uses it as its
        // code.
        int statusCode = 0;
        String desc = "";

        Request request = chain.request();
        HttpUrl url = request.url();
        String host = url.host();
        String domain = host;
        DomainRouter domainRouter = DomainRouter.Holder.INSTANCE;

        // Hosts missing from the router's table keep their own name; for a listed host,
        // currentIndex picks one of its alternatives, e.g. index 1 of [a, b, c] sends the request
        // to b.
        DomainEntry domains = domainRouter.getDomains().get(host);
        if (domains != null) {
            domain = domains.hosts.get(domains.currentIndex);
        }

        // Both branches attach the same five headers; only when the chosen domain differs is the
        // URL's host replaced, and X-Domain always names the host actually contacted.
        if (!domain.equals(host)) {
            HttpUrl.Builder builder = url.newBuilder();
            builder.host(domain);
            url = builder.build();
            Request.Builder builder1 = request.newBuilder();
            builder1.header("X-Product", DomainRouter.PRODUCT);
            builder1.header("X-Credits", DomainRouter.CREDITS);
            builder1.header("X-Version", DomainRouter.VERSION);
            builder1.header("X-Channel", DomainRouter.CHANNEL);
            builder1.header("X-Domain", domain);
            builder1.url(url);
            request = builder1.build();
        } else {
            Request.Builder builder1 = request.newBuilder();
            builder1.header("X-Product", DomainRouter.PRODUCT);
            builder1.header("X-Credits", DomainRouter.CREDITS);
            builder1.header("X-Version", DomainRouter.VERSION);
            builder1.header("X-Channel", DomainRouter.CHANNEL);
            builder1.header("X-Domain", domain);
            request = builder1.build();
        }

        Response r = null;
        try {
            r = chain.proceed(request);
        } catch (Exception e2) {
            desc = e2.getMessage();
            // The lookup uses the original host rather than the rewritten domain, because the
            // router's tables are keyed by the host the caller asked for.
            String availableDomain = domainRouter.findAvailableDomain(host);
            if (availableDomain != null) {
                HttpUrl.Builder builder = url.newBuilder();
                builder.host(availableDomain);
                HttpUrl newUrl = builder.build();
                // Clients are rewritten only for hosts that have an entry in the domain table;
                // other hosts still get the one-off retry.
                if (domainRouter.getDomains().get(host) != null) {
                    // Repoint each registered client of this host at the fallback domain and clear its cached map
                    Set<Retrofit> clients = domainRouter.clients.get(host);
                    if (clients != null && !clients.isEmpty()) {
                        for (Retrofit client : clients) {
                            if (client == null) {
                                continue;
                            }
                            HttpUrl baseUrl = client.baseUrl();
                            // Clients already pointing at the fallback host are skipped, so
                            // repeated failures do not redo the reflection.
                            if (baseUrl.host().equals(availableDomain)) {
                                continue;
                            }
                            HttpUrl.Builder baseBuilder = baseUrl.newBuilder();
                            // The new base URL is forced to https and keeps the client's existing
                            // path, with only the host swapped.
                            baseBuilder.scheme("https");
                            baseBuilder.host(availableDomain);
                            HttpUrl newBaseUrl = baseBuilder.build();
                            try {
                                Field baseUrlField = Retrofit.class.getDeclaredField("baseUrl");
                                baseUrlField.setAccessible(true);
                                baseUrlField.set(client, newBaseUrl);
                                baseUrlField.setAccessible(false);
                                // Clearing Retrofit's service-method cache drops methods built
                                // against the old base URL, so they are rebuilt with the new host
                                // on next use.
                                Field cacheField = Retrofit.class.getDeclaredField("serviceMethodCache");
                                cacheField.setAccessible(true);
                                Object cache = cacheField.get(client);
                                cacheField.setAccessible(false);
                                if (cache instanceof Map) {
                                    ((Map) cache).clear();
                                }
                            } catch (Exception e1) {
                                // A reflection failure is only printed; the retry below still goes
                                // ahead for this request.
                                e1.printStackTrace();
                            }
                        }
                    }
                }
                statusCode = 50000;
                // The retry runs once and is not wrapped in a try, so an exception from the
                // fallback domain propagates to the caller.
                r = chain.proceed(request.newBuilder().url(newUrl).build());
            } else {
                statusCode = 10003;
            }
        }

        // Reached when the first call threw and no fallback domain existed; a message "timeout"
        // yields code 10003 and body "{timeout}", while a null message gives an empty status
        // message but body "{null}".
        if (r == null) {
            Response.Builder builder = new Response.Builder();
            builder.request(request);
            builder.protocol(Protocol.HTTP_1_1);
            builder.code(statusCode);
            builder.message(desc != null ? desc : "");
            StringBuilder failureMessage = new StringBuilder("{");
            failureMessage.append(desc);
            failureMessage.append("}");
            String content = failureMessage.toString();
            // The content length is taken from the UTF-8 buffer, so it counts bytes rather than
            // characters; the null media type leaves the body without a content type.
            Buffer buffer = new Buffer().writeString(content, 0, content.length(), StandardCharsets.UTF_8);
            builder.body(ResponseBody.create(buffer, null, buffer.size()));
            r = builder.build();
        }

        return r;
    }
}
