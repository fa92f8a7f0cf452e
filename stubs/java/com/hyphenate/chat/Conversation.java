// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages with one service account, oldest first. */
public class Conversation {
    private final String id;
    final List<Message> messages = new ArrayList<>();

    Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** Up to count messages before the one with startMsgId (or the newest ones), oldest first. */
    public synchronized List<Message> loadMessages(String startMsgId, int count) {
        int end = messages.size();
        if (startMsgId != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).messageId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - count), end));
    }

    public synchronized void removeMessage(String messageId, boolean deleteOnServer) {
        messages.removeIf(m -> m.messageId().equals(messageId));
    }
}
