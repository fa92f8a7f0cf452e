// Stand-in for Aliyun Log Service's Android producer SDK (com.aliyun.sls.android.producer): no log service is reached; each log is accepted and dropped.
package com.aliyun.sls.android.producer;

public class LogProducerClient {

    public final LogProducerConfig config;
    public final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public void destroyLogProducer() {
    }
}
