// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.helpdesk.model;

import com.hyphenate.helpdesk.callback.Callback;

/** Sends the visitor's rating of a session. */
public class MessageHelper {
    public static void sendEvalMessage(String messageId, String score, String comment, Callback callback) {
        if (messageId == null || messageId.isEmpty()) {
            callback.onError(400, "no message to rate");
            return;
        }
        callback.onSuccess();
    }
}
