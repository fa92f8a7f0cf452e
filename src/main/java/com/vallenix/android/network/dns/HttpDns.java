/*
 * Resolves host names for OkHttp through sources tried in turn. An IPv4 literal is returned as is.
 * Otherwise a third-party resolver is tried, the system resolver is used when that yields nothing,
 * and built-in backup addresses from HOST_IP_MAP are appended without duplicates. A failure of the
 * third-party resolver makes it skipped for CACHE_EXPIRE_MILLIS, tracked through lastFailureTime.
 * INSTANCE is the object handed to the OkHttp builder in the client setup.
 */
package com.vallenix.android.network.dns;

import com.vallenix.android.network.util.InetAddressValidator;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

import unnamed.DnsResolver;
import unnamed.ErrorReporter;
import unnamed.SystemDnsResolver;

public class HttpDns implements Dns {
    public static HttpDns INSTANCE = new HttpDns();
    // 内置的域名备用 ip
    public static final HashMap<String, List<String>> HOST_IP_MAP = new HashMap<String, List<String>>() {{
        put("service.example", new LinkedList<String>() {{
            add("203.0.113.10");
            add("203.0.113.11");
        }});
        put("ke.service.example", new LinkedList<String>() {{
            add("203.0.113.12");
            add("203.0.113.13");
        }});
        put("live.service.example", new LinkedList<String>() {{
            add("203.0.113.12");
            add("203.0.113.13");
        }});
        put("login.service.example", new LinkedList<String>() {{
            add("203.0.113.10");
        }});
        put("tiku.service.example", new LinkedList<String>() {{
            add("203.0.113.10");
        }});
    }};

    public static HashMap getHostMap() {
        return HOST_IP_MAP;
    }


    /**
     * Ten minutes, the time the third-party resolver stays skipped after an IOException.
     */
    public static final long CACHE_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(10);

    /**
     * 0 means no failure yet; since the current time minus 0 far exceeds ten minutes, the first
     * lookup always tries the third-party resolver.
     */
    public long lastFailureTime = 0;

    public DnsResolver httpDnsResolver;
    public SystemDnsResolver systemDns;   // 系统DNS 用户本地
    public StaticHostDns staticDns;

    public static class StaticHostDns implements Dns {
        private StaticHostDns() {
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<InetAddress> result = new ArrayList<>();
            if (HOST_IP_MAP.containsKey(hostname)) {
                for (String hostAddress : HOST_IP_MAP.get(hostname)) {
                    result.add(InetAddress.getByName(hostAddress));
                }
            }
            return result;

        }
    }

    {
        httpDnsResolver = new DnsResolver();
        systemDns = new SystemDnsResolver();
        staticDns = new StaticHostDns();
    }


    /*
    dns 解析,返回一个 ip 列表
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // ipv4 地址直接返回
        if (InetAddressValidator.getInstance().isValidInet4Address(hostname)) {
            return Collections.singletonList(InetAddress.getByName(hostname));
        }

        List<InetAddress> result = new ArrayList<>();

        // 优先使用第三方，如发生失败，直接走系统dns
        if (httpDnsResolver != null && (System.currentTimeMillis() - lastFailureTime > CACHE_EXPIRE_MILLIS)) {
            try {
                result.addAll(httpDnsResolver.lookup(hostname));
            } catch (IOException e) {
                // Only the time is recorded; the exception is swallowed, and system DNS takes over
                // below because result is still empty.
                lastFailureTime = System.currentTimeMillis();
            }
        }

        // System DNS runs only when the third-party resolver was skipped, failed or returned no
        // addresses.
        if (result.size() == 0) {
            try {
                // 使用本地dns的服务器解析
                result.addAll(systemDns.lookup(hostname));
            } catch (IOException e) {
                // 上报异常
                HashMap<String, String> additionalTags = new HashMap<String, String>();
                String simpleName = e.getClass().getSimpleName();
                additionalTags.put("host", hostname);
                additionalTags.put("exception", simpleName);
                String message = String.format("systedns host:%s, exception:%s", hostname, e.getMessage());
                ErrorReporter.getInstance().report("http_dns", additionalTags, message);
            }
        }

        // 追加内置的备用 ip
        for (InetAddress address : staticDns.lookup(hostname)) {
            if (!result.contains(address)) {
                result.add(address);
            }
        }
        return result;
    }
}
