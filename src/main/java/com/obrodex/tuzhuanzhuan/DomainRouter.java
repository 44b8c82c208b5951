/*
 * Maps known hostnames to groups of a primary host and its mirror, built lazily by getDomains, and
 * picks a reachable host from a group. findAvailableDomain looks up a hostname's group and uses
 * isHealthy, a blocking GET through the shared OkHttp client, to find and record a working
 * alternative. Retrofit clients are also grouped by base-URL host. The static PRODUCT, VERSION,
 * CREDITS and CHANNEL strings start empty and are sent as headers on every probe.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class DomainRouter {

    /**
     * Null until getDomains first runs, and addEntry writes into it, so addEntry must only be
     * called once this map exists.
     */
    public Map<String, DomainEntry> domainEntries;

    public DefaultConfig defaultConfig;

    public final Map<String, Set<Retrofit>> clients = new HashMap<>();

    public static String PRODUCT = "";
    public static String VERSION = "";
    public static String CREDITS = "";
    public static String CHANNEL = "";

    /**
     * One client is shared by all probes; connecting, reading and writing each time out after 30
     * seconds.
     */
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        client = builder.build();
    }

    public static final class Holder {
        public static final DomainRouter INSTANCE = new DomainRouter();
    }

    public DomainRouter() {

    }

    public static boolean isHealthy(String domain, String machineId) {
        String url = new StringBuilder(domain).append(machineId.isEmpty() ? "" : "/health").toString();
        Request request = new Request.Builder()
                .addHeader("X-Product", PRODUCT)
                .addHeader("X-Credits", CREDITS)
                .addHeader("X-Version", VERSION)
                .addHeader("X-Channel", CHANNEL)
                .addHeader("X-Domain", domain)
                .method("GET", null)
                .url(url)
                .build();
        // execute blocks the caller, and try-with-resources closes the response. Any IOException,
        // such as a timeout, is printed and reported as unhealthy.
        try (Response response = client.newCall(request).execute()) {
            return machineId.isEmpty() ? response.isSuccessful() : (machineId.equals(response.header("x-machineid")) && response.isSuccessful());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All listed hostnames share one DomainEntry, so a host switch recorded through any of them is
     * seen by all. A hostname listed again later replaces its earlier mapping.
     */
    public final void addEntry(int status, boolean https, String... domain) {
        DomainEntry entry = new DomainEntry(status, https, domain);
        for (String hostname : domain) {
            domainEntries.put(hostname, entry);
        }
    }

    public Map<String, DomainEntry> getDomains() {
        // Filled on the first call only. Each pair is a primary host and its mirror, and only the
        // paper pair is probed over plain http.
        if (domainEntries == null) {
            domainEntries = new HashMap<>();

            addEntry(201, true, "app.site-a.example", "app2.mirror.example");
            addEntry(-1, true, "oss.site-a.example", "oss2.mirror.example");
            addEntry(201, true, "h5.site-b.example", "api2.mirror.example");
            addEntry(201, true, "user.api.site-c.example", "user2.mirror.example");
            addEntry(201, true, "voice.site-a.example", "voice2.mirror.example");
            addEntry(-1, true, "tj.site-d.example", "tj2.mirror.example");
            addEntry(201, true, "www.site-e.example", "sitee.mirror.example");
            addEntry(-1, true, "kuaishouapi.site-f.example", "kuaishouapi2.mirror.example");
            addEntry(201, true, "wallpaper.site-f.example", "wallpaper.mirror.example");
            addEntry(201, true, "iconvert-api.site-g.example", "iconvert-api.mirror.example");
            addEntry(201, true, "videoeditor.site-f.example", "videoeditor.mirror.example");
            addEntry(201, true, "certificate.site-f.example", "certificate.mirror.example");
            addEntry(201, true, "vesystem.site-h.example", "vesystem.mirror.example");
            addEntry(201, true, "aesystem.site-h.example", "aesystem.mirror.example");
            addEntry(201, true, "pesystem.site-h.example", "pesystem.mirror.example");


            addEntry(-1, false, "paper.site-a.example", "paper.mirror.example");

            addEntry(201, true, "www.site-a.example", "wwwsitea.mirror.example");
            addEntry(201, true, "www.site-i.example", "wwwsitei.mirror.example");
        }

        return domainEntries;
    }

    /**
     * Clients are grouped by the host of their base URL, so a host switch can repoint them. An equal client is
     * not added twice.
     */
    public void registerRetrofit(Retrofit retrofit) {
        String host = retrofit.baseUrl().host();
        Set<Retrofit> set = clients.get(host);
        if (set == null) {
            set = new HashSet<>();
            clients.put(host, set);
        }
        set.add(retrofit);
    }

    /**
     * Returns null when the hostname is unknown or no other host passes. Other hosts are tried in
     * list order: the currently assigned host is returned without a probe, while any other is
     * probed and, if healthy, recorded as current. Example: looking up app.site-a.example with
     * current index 0 leaves app2.mirror.example, which is probed over https and returned if
     * healthy.
     */
    public String findAvailableDomain(String hostname) {
        DomainEntry entry = getDomains().get(hostname);
        if (entry == null) {
            return null;
        }
        ArrayList<String> alternativeHosts = new ArrayList<>(entry.hosts);
        alternativeHosts.remove(hostname);
        String assignedHost = entry.hosts.get(entry.currentIndex);
        for (String alternativeHost : alternativeHosts) {
            if (!alternativeHost.equals(assignedHost)) {
                String protocol = entry.https ? "https://" : "http://";
                String url = protocol + alternativeHost;
                if (isHealthy(url, entry.machineId)) {
                    entry.setCurrentHost(alternativeHost);
                } else {
                    continue;
                }
            }
            return alternativeHost;
        }
        return null;
    }

    public DefaultConfig getDefaultConfig() {
        if (defaultConfig == null) {
            defaultConfig = new DefaultConfig();
        }
        return defaultConfig;
    }
}
