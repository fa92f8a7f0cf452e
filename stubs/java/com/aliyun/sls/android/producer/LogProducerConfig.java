// Stand-in for Aliyun Log Service's Android producer SDK (com.aliyun.sls.android.producer): where logs go and how they are sent; only kept.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {

    public final Context context;
    public final String endpoint;
    public final String project;
    public final String logstore;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public int sendThreadCount;
    public int dropUnauthorizedLog;
    public int dropDelayLog;
    public int packetTimeout;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.context = context;
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void setSendThreadCount(int count) {
        this.sendThreadCount = count;
    }

    public void setDropUnauthorizedLog(int drop) {
        this.dropUnauthorizedLog = drop;
    }

    public void setDropDelayLog(int drop) {
        this.dropDelayLog = drop;
    }

    public void setPacketTimeout(int timeout) {
        this.packetTimeout = timeout;
    }
}
