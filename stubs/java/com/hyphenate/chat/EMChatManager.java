// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the chat service's messages in this process. */
public class EMChatManager {
    final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
