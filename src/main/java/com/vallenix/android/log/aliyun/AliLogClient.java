/*
 * Buffers logs in memory and uploads them through an Aliyun SLS LogProducerClient. The constructor
 * starts an asynchronous fetch of store info from ILogStore; genLogClient builds the config and
 * producer from it and schedules a token refresh after effectiveTime seconds, and an unauthorized
 * send result also triggers a refresh. addLog pushes entries into a bounded queue and starts an
 * UploadWorker thread if none is running; the worker drains the queue into the producer once it
 * exists. Both fetch paths skip while logStoreDisposable is set, and destroy stops the worker and
 * timers and releases the producer.
 */
package com.vallenix.android.log.aliyun;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ApiObservable;
import unnamed.Schedulers;
import unnamed.Disposable;

public class AliLogClient {
    /**
     * Capacity of the pending queue; addLog trims it when it fills.
     */
    public static final int BUFFER_SIZE = 255;
    /**
     * How many entries addLog drops when the queue reaches BUFFER_SIZE: 255 - 50 leaves 205.
     */
    public static final int CLEAR_SIE = 50;
    public ILogStore logStore;
    public LogProducerClient logClient;
    public LogProducerCallback errorCallback;
    public Context context;

    /**
     * Background thread draining buffer; addLog replaces it when it is null or stopped.
     */
    public UploadWorker worker;

    public LinkedBlockingQueue<TopicLog> buffer = new LinkedBlockingQueue<>(BUFFER_SIZE);

    /**
     * Set while a store fetch from genLogClient or refreshToken is in flight; both return early
     * while it is non-null, and doFinally resets it.
     */
    public Disposable logStoreDisposable;
    /**
     * Pending delayed refresh; non-null means one is already scheduled.
     */
    public Disposable delayRefreshTokenDisposable;
    public LogProducerConfig config;

    /**
     * Packet timeout passed to the producer config; 0 or less keeps the config's default.
     */
    public int maxCacheTime;

    public AliLogClient(Context context, ILogStore logStore) {
        this(context, logStore, 0);
    }

    public AliLogClient(Context context, ILogStore logStore, int maxCacheTime) {
        this.context = context;
        this.logStore = logStore;
        this.maxCacheTime = maxCacheTime;
        // Called by the producer with each send result: OK is ignored, network errors are not
        // logged, and an unauthorized result starts a token refresh.
        this.errorCallback = (resultCode, requestID, errorMessage, logBytes, compressedBytes) -> {
            if (LogProducerResult.LOG_PRODUCER_OK == LogProducerResult.fromInt(resultCode)) {
            } else {
                if (LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR != LogProducerResult.fromInt(resultCode)) {
                    this.debugLogE(String.format("log producer error code:%s, message:%s", resultCode, errorMessage));
                }
                if (LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED == LogProducerResult.fromInt(resultCode)) {
                    refreshToken(logStore);
                }
            }
        };

        // Starts the asynchronous fetch; if the device is offline nothing happens here, and addLog
        // retries while logClient is still null.
        genLogClient();
    }

    /**
     * Fetches fresh credentials and swaps them into the existing config instead of rebuilding the
     * producer, so it depends on genLogClient having set config. Skips when offline or while
     * another fetch is pending.
     */
    private synchronized void refreshToken(ILogStore logStore) {

        if (!Utils.isNetworkConnected(context)) {
            return;
        }

        if (logStoreDisposable != null) {
            return;
        }
        logStoreDisposable = logStore.getLogStore()
                .doOnError(e -> this.debugLogE(String.format("get log store fail: " + e.getMessage())))
                .doFinally(() -> logStoreDisposable = null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(logStoreInfo -> {
                    // Once the new credentials are in place, the next refresh is scheduled unless
                    // a timer is already waiting.
                    config.resetSecurityToken(logStoreInfo.accessKeyId, logStoreInfo.accessKeySecret, logStoreInfo.securityToken);
                    delayRefreshToken(logStore, logStoreInfo);
                    if (aliLogListener != null) {
                        aliLogListener.onRefreshTokenSucc();
                    }
                }, e -> {
                });
    }

    /**
     * Schedules refreshToken after effectiveTime seconds, so 3600 gives an hourly renewal; a call
     * while a timer is pending is ignored.
     */
    private synchronized void delayRefreshToken(ILogStore logStore, LogStoreInfo logStoreInfo) {
        if (delayRefreshTokenDisposable != null) {
            return;
        }
        delayRefreshTokenDisposable = ApiObservable.just(1)
                .delay(logStoreInfo.effectiveTime, TimeUnit.SECONDS)
                .map(i -> {
                    refreshToken(logStore);
                    return i;
                })
                .doFinally(() -> delayRefreshTokenDisposable = null)
                .subscribe((i) -> {
                }, (e) -> {
                });
    }

    /**
     * Config and producer are created inside map, so logClient is set on the io thread.
     * Subscribing is what starts the fetch; the emitted client itself is unused.
     */
    private synchronized void genLogClient() {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }

        if (logStoreDisposable != null) {
            return;
        }
        logStoreDisposable = logStore.getLogStore()
                .map(logStoreInfo -> {
                    this.config = new LogProducerConfig(this.context, logStoreInfo.endpoint, logStoreInfo.project, logStoreInfo.logStore, logStoreInfo.accessKeyId, logStoreInfo.accessKeySecret, logStoreInfo.securityToken);

                    this.config.resetSecurityToken(logStoreInfo.accessKeyId, logStoreInfo.accessKeySecret, logStoreInfo.securityToken);
                    // One send thread and 0 for both drop options. The packet timeout changes only
                    // when maxCacheTime is positive: the two-argument constructor passes 0 and
                    // keeps the default.
                    this.config.setSendThreadCount(1);
                    this.config.setDropUnauthorizedLog(0);
                    this.config.setDropDelayLog(0);
                    if (maxCacheTime > 0) {
                        this.config.setPacketTimeout(maxCacheTime);
                    }

                    logClient = new LogProducerClient(this.config, errorCallback);

                    // Token renewal is scheduled as soon as the producer exists.
                    delayRefreshToken(logStore, logStoreInfo);
                    if (aliLogListener != null) aliLogListener.onClientCreated();
                    return logClient;
                })
                .doOnError(e -> this.debugLogE(String.format("get log store fail: " + e.getMessage())))
                .doFinally(() -> logStoreDisposable = null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(logClient1 -> {

                }, e -> {

                });

    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context and returns an empty string
     * instead of null.
     */
    public static String getAndroidID(Context context) {
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Queues the log under an empty topic.
     */
    public void addLog(Log log) {
        addLog("", log);
    }

    /**
     * Appends to the queue, then makes sure a producer and a worker exist, so the first call after
     * an offline start retries genLogClient.
     */
    public synchronized void addLog(String topic, Log log) {
        // when the buffer is full, drop the oldest entries until only BUFFER_SIZE - CLEAR_SIE remain
        if (buffer.size() >= BUFFER_SIZE) {
            // Example: at 255 entries the oldest 50 are polled off, leaving 205, and the new entry
            // makes 206. Trimming first keeps add below capacity, where LinkedBlockingQueue.add
            // throws; an interrupt ends trimming early.
            while (buffer.size() > BUFFER_SIZE - CLEAR_SIE) {
                try {
                    buffer.poll(10, TimeUnit.MICROSECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        TopicLog topicLog = new TopicLog(topic, log);
        buffer.add(topicLog);
        // A null producer means no fetch has succeeded yet; genLogClient itself returns early if a
        // fetch is already running.
        if (logClient == null) {
            genLogClient();
        }
        // A worker whose stop flag is set is replaced by a fresh thread here.
        if (worker == null || worker.isStop()) {
            worker = new UploadWorker();
            worker.start();
        }

    }

    /**
     * The worker stops by flag, so it exits after its current sleep or poll. The producer is
     * destroyed under the same lock the worker holds while adding, so no add runs against a
     * destroyed client.
     */
    public void destroy() {
        if (this.worker != null) {
            this.worker.stopWorker();
        }
        if (delayRefreshTokenDisposable != null) {
            delayRefreshTokenDisposable.dispose();
            delayRefreshTokenDisposable = null;
        }
        if (logStoreDisposable != null) {
            logStoreDisposable.dispose();
            logStoreDisposable = null;
        }
        synchronized (this) {
            if (logClient != null) {
                logClient.destroyLogProducer();
                logClient = null;
            }
        }

    }

    private void debugLogD(String text) {
    }

    private void debugLogE(String text) {
    }

    public interface AliLogListener {
        void onRefreshTokenStart();

        void onRefreshTokenSucc();

        void onClientCreated();
    }

    public AliLogListener aliLogListener;

    public void setAliLogListener(AliLogListener aliLogListener) {
        this.aliLogListener = aliLogListener;
    }

    /**
     * Loops until stop is set, moving one queued entry at a time into the producer.
     */
    public class UploadWorker extends Thread {
        public volatile boolean stop;

        private UploadWorker() {
        }

        public boolean isStop() {
            return stop;
        }

        @Override
        public void run() {
            while (!stop) {
                // Until the producer exists, entries stay queued and the thread rechecks every 500
                // ms.
                if (logClient == null) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                try {
                    // The timed poll returns null after 500 ms on an empty queue, so the stop flag
                    // is rechecked.
                    TopicLog topicLog = buffer.poll(500, TimeUnit.MILLISECONDS);
                    if (topicLog == null) {
                        continue;
                    }
                    // The topic is written into the log's content under the key topic before
                    // sending.
                    topicLog.log.putContent("topic", topicLog.topic);
                    // Checked again under the lock because destroy can null logClient after the
                    // check above.
                    synchronized (AliLogClient.this) {
                        if (logClient != null) {
                            logClient.addLog(topicLog.log);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            stop = true;
        }

        public void stopWorker() {
            this.stop = true;
        }
    }

    public static class LogStoreInfo implements Serializable {
        public final String endpoint;
        public final String project;
        public final String logStore;
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        /**
         * Token lifetime in seconds; delayRefreshToken waits this long before renewing.
         */
        public final int effectiveTime;

        public LogStoreInfo(String endpoint, String project, String logStore, String accessKeyId, String accessKeySecret, String securityToken, int effectiveTime) {
            this.endpoint = endpoint;
            this.project = project;
            this.logStore = logStore;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.effectiveTime = effectiveTime;
        }
    }

    /**
     * Pairs a queued log with its topic until the worker copies the topic into the log.
     */
    public static class TopicLog implements Serializable {
        public final String topic;
        public final Log log;

        public TopicLog(String topic, Log log) {
            this.topic = topic;
            this.log = log;
        }
    }

}
