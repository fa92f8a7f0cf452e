/*
 * Recovers from authentication challenges on requests to a fixed set of hosts by checking the
 * login state and then retrying the failed request once. The Authenticator from authenticator()
 * hands each challenged response to retryWithRefreshedCookie, which works under a class-wide lock.
 * It calls the current-user endpoint with a client that has no authenticator and returns either
 * null, which gives up, or a copy of the request tagged with a String identity. That tag marks the
 * request as retried, blocks a second retry, and ties together log entries from logRecoverEvent
 * and logRecoverSuccess.
 */
package com.vallenix.android.network.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Authenticator;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiCall;
import unnamed.EventLogger;
import unnamed.OkHttpClients;

public class RecoverCookieUtils {

    /**
     * Hosts are matched by substring against the full URL in needsCookieRefresh, so a host name
     * anywhere in the URL counts.
     */
    public static final Set<String> trustedHosts = new HashSet<String>() {
        {
            add("tiku.service.example");
            add("login.service.example");
            add("comet.service.example");
        }
    };

    public static Authenticator authenticator() {
        // When an OkHttp Authenticator returns null, the challenged response goes back to the
        // caller unchanged.
        return (route, response) -> retryWithRefreshedCookie(response.request());
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    @Nullable
    public static Request retryWithRefreshedCookie(Request request) throws IOException {

        // The lock serialises concurrent challenged requests, so only one login check runs at a
        // time.
        synchronized (RecoverCookieUtils.class) {
            if (!needsCookieRefresh(request.url().toString())) {
                return null;
            }

            Request loginCheck = new Request.Builder()
                    .url("https://login.service.example/api/users/current")
                    .build();

            // With Authenticator.NONE, a failed login check comes back as a plain response instead
            // of re-entering this method.
            OkHttpClient client = OkHttpClients.newClient(builder -> builder.authenticator(Authenticator.NONE));

            // Cookie names are read before and after the check only to fill the failure log.
            String beforeRefreshCookie = getCookieHeader(client, loginCheck.url());

            Response loginResponse = client.newCall(loginCheck).execute();
            // Only the status is read, so the connection is released at once.
            loginResponse.close();

            String identify = request.tag(String.class);
            // Any status outside 200–299, such as 401, means the session could not be recovered,
            // so the original failure stands.
            if (loginResponse.code() / 100 != 2) {
                String afterRefreshCookie = getCookieHeader(client, loginCheck.url());
                logRecoverEvent(request, identify, loginResponse.code(), "fail with before refresh cookie : "
                        + beforeRefreshCookie +
                        "\n after refresh cookie" + afterRefreshCookie);
                return null;
            }

            // A first-time request has no tag, so the current millisecond timestamp becomes its
            // identity for this and later log entries.
            if (identify == null) {
                identify = currentTimestamp();
            }
            logRecoverEvent(request, identify, -2, "request_again");

            // A request that already carries an identity tag has been retried once already, so
            // no further retry happens.
            if (request.tag(String.class) != null) {
                return null;
            }

            // The retry keeps the original request and only gains the identity tag that marks it
            // as already retried.
            Request.Builder builder = request.newBuilder();
            tagIdentity(builder, identify);
            return builder.build();
        }
    }

    // 只记录 cookie 名称，避免把 cookie 值写入日志
    @NonNull
    public static String getCookieHeader(OkHttpClient client, HttpUrl url) {
        // Gives an empty string when the client has no cookie jar or it returns no cookies;
        // otherwise names end with ';', as in "a;b;".
        StringBuilder beforeRefreshCookies = new StringBuilder();
        if (client.cookieJar() != null) {
            List<Cookie> cookies = client.cookieJar().loadForRequest(url);
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    beforeRefreshCookies.append(cookie.name()).append(";");
                }
            }
        }
        return beforeRefreshCookies.toString();
    }

    public static boolean needsCookieRefresh(String url) {
        if (url == null) {
            return false;
        }
        // The login-check endpoint itself is never refreshed, so a failure there cannot start
        // another login check.
        if (url.contains("/api/users/current")) {
            return false;
        }
        // any() emits true at the first trusted host found in the URL, or false if none is found;
        // blockingFirst waits for that one value on the calling thread.
        return ApiCall.fromIterable(trustedHosts).any(url::contains).blockingFirst();
    }

    public static void tagIdentity(Request.Builder builder, String identity) {
        builder.tag(String.class, identity);
    }

    public static void logRecoverSuccess(Response response) {
        String identity = response.request().tag(String.class);
        // Only tagged, that is retried, responses are logged, so ordinary successes produce no
        // event.
        if (TextUtils.isEmpty(identity)) {
            return;
        }
        logRecoverEvent(response.request(), identity, response.code(), "ok");
    }

    public static void logRecoverEvent(Request request, String identity, int code, String message) {
        Map<String, String> extra = new HashMap<>();
        extra.put("url", request.url().toString());
        extra.put("code", String.valueOf(code));
        extra.put("method", request.method());
        extra.put("identity", identity);

        EventLogger.getInstance().log("recover_cookie", extra, message);
        reportEvent("recover_cookie", extra, message);
    }

    public static void reportEvent(String recoverCookie, Map<String, String> extra, String message) {
    }
}
