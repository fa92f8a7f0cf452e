/*
 * Resolves host names for OkHttp through an HTTP DNS service instead of the system resolver,
 * caching the answers for each host for one hour. lookup first checks hostCache. On a miss it
 * builds the request URL and parses the response body through the shared static DnsConfig, turns
 * each returned address into an InetAddress, caches the list and reports the outcome to
 * ErrorReporter under "http_dns". The query client is created lazily, once per instance, and
 * reused by later lookups.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 使用dnspod解析域名
 *
 */
public class DnspodDns implements Dns {

    /**
     * Shared by every instance; setConfig replaces it and falls back to DefaultDnsConfig when
     * given null, so that method never stores null.
     */
    public static DnsConfig config = new DnsConfig.DefaultDnsConfig();
    public Map<String, Pair<Long, List<InetAddress>>> hostCache = new ConcurrentHashMap<>();
    public OkHttpClient client;

    @NonNull
    public static DnsConfig getConfig() {
        return config;
    }

    public static void setConfig(DnsConfig config) {
        DnspodDns.config = config == null ? new DnsConfig.DefaultDnsConfig() : config;
    }

    /**
     * This client resolves names through the system DNS, so reaching the DNS service does not call
     * back into this lookup.
     */
    public final OkHttpClient createClient() {
        return HttpClientFactory.newBuilder()
                .authenticator(Authenticator.NONE)
                .cookieJar(CookieJar.NO_COOKIES)
                .retryOnConnectionFailure(false)
                .dns(SYSTEM)
                .build();
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {

        // 1小时内缓存所有的ip地址，一小时后重新加载
        Pair<Long, List<InetAddress>> cache = hostCache.get(host);

        // A cache hit needs an entry younger than 3,600,000 ms (1 * 60 * 60 seconds) that holds at
        // least one address; an empty cached list forces a new query.
        if (cache != null && System.currentTimeMillis() - cache.first < TimeUnit.SECONDS.toMillis(1 * 60 * 60) && CollectionUtils.isNotEmpty(cache.second)) {
            return cache.second;
        }

        List<InetAddress> inetAddressList = new ArrayList<>();

        try {

            // The lock guards only the one-time client creation; the request itself runs outside
            // it.
            synchronized (this) {
                if (this.client == null) {

                    this.client = createClient();

                }
            }

            Request request = new Request.Builder()
                    .url(DnspodDns.getConfig().buildUrl(host))
                    .build();

            Response res = this.client.newCall(request).execute();

            String[] ips = config.parseAddresses(res.body().string());

            for (String ip : ips) {

                inetAddressList.add(InetAddress.getByName(ip));

            }

            hostCache.put(host, new Pair<>(System.currentTimeMillis(), inetAddressList));

            // 上报
            Map<String, String> attrs = new HashMap<>();
            attrs.put("host", host);
            attrs.put("clinet", getConfig() instanceof DnsConfig.QqCloudDnsConfig ? "qqCloud" : "default");
            attrs.put("exception", "non");
            ErrorReporter.getInstance().report("http_dns", attrs, String.format("dnspod host:%s, ip:%s", host, ips != null && ips.length > 0 ? ips[0] : null));

            return inetAddressList;

        } catch (IOException e) {

            // UnknownHostException is an IOException, so a failing getByName also lands here; each
            // failure is reported and rethrown as UnknownHostException, the exception OkHttp's
            // Dns.lookup declares.
            e.printStackTrace();

            Map<String, String> attrs = new HashMap<>();
            attrs.put("host", host);
            attrs.put("clinet", getConfig() instanceof DnsConfig.QqCloudDnsConfig ? "qqCloud" : "default");
            attrs.put("exception", e.getClass().getSimpleName());
            ErrorReporter.getInstance().report("http_dns", attrs, String.format("dnspod host:%s, exception:%s", host, e.getMessage()));

            throw new UnknownHostException(e.getMessage());

        }

    }
}
