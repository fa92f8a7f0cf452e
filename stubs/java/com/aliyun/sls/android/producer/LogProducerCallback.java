// Stand-in for Aliyun Log Service's Android producer SDK (com.aliyun.sls.android.producer): told how each send ended.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
