/*
 * Uploads log groups to Aliyun Log Service through a lazily built LogClient whose credentials come
 * from a token endpoint. uploadLog queues work on a single background thread. That work builds the
 * uploader on first use with ensureUploader, which calls fetchToken, then picks the log store from
 * the type code and hands off to upload. upload posts asynchronously, and on failure it can drop
 * the uploader so the next attempt fetches a fresh token. uploader and tokenData are shared state,
 * written under the instance lock in ensureUploader and cleared by reset or by an auth failure.
 */
package com.vallenix.android.log.remote;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.sls.android.sdk.LogException;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.CredentialProvider;
import unnamed.EnvConfig;
import unnamed.LogClient;
import unnamed.LogGroup;
import unnamed.PutLogsRequest;
import unnamed.PutLogsResult;
import unnamed.UploadCallback;
import unnamed.UploaderConfig;

/**
 * 阿里云日志上传客户端
 * */
public class AliLogClient {
    public static final String TAG = "AliLogClient";
    /**
     * Volatile, so the double-checked lazy init never hands out a partly built client.
     */
    public static volatile AliLogClient instance;
    /**
     * A single worker thread, so queued uploads and the blocking token fetch run one at a time,
     * off the caller's thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until a token is fetched, and set back to null by reset or an auth failure; upload
     * checks it after calling ensureUploader.
     */
    public LogClient uploader;
    public AliTokenData tokenData;

    public static AliLogClient getInstance() {
        if (instance == null) {
            synchronized (AliLogClient.class) {
                if (instance == null) {
                    instance = new AliLogClient();
                }
            }
        }

        return instance;
    }

    /**
     * Both fields go null, so the next upload fetches a new token before it posts.
     */
    public void reset() {
        uploader = null;
        tokenData = null;
    }

    public void uploadLog(LogGroup logGroup, int type) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // If the token fetch failed, tokenData is still null here and the group is
                // dropped.
                if (uploader == null) {
                    ensureUploader();
                }
                if (tokenData == null) {
                    Log.e(TAG, "log token unavailable, log group dropped");
                    return;
                }

                // 0: debug, 1: info, 2: sensor
                switch (type) {
                    case 0:
                        upload(logGroup, tokenData.getDebugLogStore(), new AtomicInteger(0));
                        break;
                    case 1:
                        upload(logGroup, tokenData.getInfoLogStore(), new AtomicInteger(0));
                        break;
                    case 2:
                        upload(logGroup, tokenData.getSensorLogStore(), new AtomicInteger(0));
                        break;
                    // Unknown type codes drop the group without logging.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * retryCount is shared across attempts of one group. For example, it starts at 0, the first
     * failure makes it 1 and retries, and the second failure makes it 2 and stops, so there are at
     * most two attempts.
     */
    public final void upload(LogGroup logGroup, String logStore, final AtomicInteger retryCount) {
        if (uploader == null) {
            ensureUploader();
        }

        // Reads the field once into a local, because a failure callback may null the field
        // concurrently.
        LogClient client = uploader;
        if (client == null) {
            return;
        }

        try {
            client.postLogsAsync(new PutLogsRequest(tokenData.getProject(), logStore, logGroup), new UploadCallback<PutLogsRequest, PutLogsResult>() {

                @Override
                public void onFailure(PutLogsRequest request, LogException e) {
                    Log.e(TAG, String.format("log uploader fail code:%s, message:%s", e.getErrorCode(), e.getErrorMessage()));
                    // An invalid key id or an HTTP 401 clears the uploader, so the retry below
                    // goes through ensureUploader and fetches new credentials first.
                    boolean isAuthError = e != null && ("InvalidAccessKeyId".equals(e.getErrorCode()) || e.responseCode == 401);
                    if (isAuthError) {
                        uploader = null;
                    }

                    if (retryCount.incrementAndGet() < 2) {
                        // The retry runs on the SDK callback thread, not on the executor.
                        upload(logGroup, logStore, retryCount);
                    }
                }

                @Override
                public void onSuccess(PutLogsRequest request, PutLogsResult result) {
                }
            });
        } catch (LogException e) {
            // A synchronous post failure is logged but not retried.
            Log.e(TAG, String.format("log uploader post fail code:%s, message:%s", e.getErrorCode(), e.getErrorMessage()));
        }
    }

    /**
     * 确保上传器正常
     */
    public final synchronized void ensureUploader() {
        // Returns early only when both fields are set; if either is null, the token is fetched
        // again.
        if (uploader != null && tokenData != null) {
            return;
        }

        // The online flag picks the production token endpoint; otherwise the test endpoint is
        // used.
        boolean isReleaseEnv = EnvConfig.getInstance().online;
        String endpointUrl = isReleaseEnv ? "https://login.tutorapp.example/android/getalitoken" : "http://login.tutorapp-test.example/android/getalitoken";

        // This local shadows the field. The field is written only when the fetch succeeds, so a
        // failed fetch leaves the earlier state as it was.
        AliTokenData tokenData = this.fetchToken(endpointUrl);
        if (tokenData == null) {
            return;
        }

        this.tokenData = tokenData;
        this.uploader = new LogClient(tokenData.getEndPoint(),
                new CredentialProvider(tokenData.getAccessKeyID(), tokenData.getAccessKeySecret(), tokenData.getSecurityToken()),
                new UploaderConfig());
    }

    /**
     * 获取日志令牌数据
     * */
    public final AliTokenData fetchToken(String endpointUrl) {
        // Builds a new client on each call with 10-second connect, write and read timeouts. The
        // call blocks, so it must run off the main thread.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(endpointUrl).build();
        try (Response response = httpClient.newCall(request).execute()) {
            // Any status other than 200, or any exception, including a parse error, makes the
            // method return null.
            if (response.code() == 200) {
                String jsonStr = response.body().string();
                AliTokenData result = JSON.parseObject(jsonStr, AliTokenData.class);
                return result;
            }
        } catch (Exception e) {
            Log.e(TAG, String.format("log get alitoken fail code:%s, message:%s", e, e.getMessage()));
        }

        return null;
    }

    /**
     * fastjson fills these fields from the token response by matching property names.
     * effectiveTime is stored but not read in this class.
     */
    public static class AliTokenData implements Serializable {
        public String endPoint;
        public String project;
        public String debugLogStore;
        public String infoLogStore;
        public String sensorLogStore;
        public String accessKeyID;
        public String accessKeySecret;
        public String securityToken;
        public long effectiveTime;

        public String getEndPoint() {
            return this.endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getProject() {
            return this.project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getDebugLogStore() {
            return this.debugLogStore;
        }

        public void setDebugLogStore(String debugLogStore) {
            this.debugLogStore = debugLogStore;
        }

        public String getInfoLogStore() {
            return this.infoLogStore;
        }

        public void setInfoLogStore(String infoLogStore) {
            this.infoLogStore = infoLogStore;
        }

        public String getAccessKeyID() {
            return this.accessKeyID;
        }

        public void setAccessKeyID(String accessKeyID) {
            this.accessKeyID = accessKeyID;
        }

        public String getAccessKeySecret() {
            return this.accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return this.securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public long getEffectiveTime() {
            return this.effectiveTime;
        }

        public void setEffectiveTime(long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getSensorLogStore() {
            return sensorLogStore;
        }

        public void setSensorLogStore(String sensorLogStore) {
            this.sensorLogStore = sensorLogStore;
        }
    }
}
