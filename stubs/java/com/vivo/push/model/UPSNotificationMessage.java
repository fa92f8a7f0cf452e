// Stand-in for the vivo push SDK's UPSNotificationMessage: a notification with its id, texts and params.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the id, title, content and params are kept; the SDK's message also carries a skip type and
 * skip content.
 */
public class UPSNotificationMessage implements Serializable {
    private long msgId;
    private String title;
    private String content;
    private Map<String, String> params = new HashMap<>();

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
