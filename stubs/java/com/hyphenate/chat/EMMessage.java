// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** A message of the chat service that is not a customer-service one (here: its commands). */
public class EMMessage {
    private final EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();

    public EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Map<String, Object> ext() {
        return ext;
    }
}
