// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Conversations and listeners of the customer-service chat, in this process. */
public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> msgs);

        void onCmdMessage(List<Message> msgs);

        void onMessageSent();

        void onMessageStatusUpdate();
    }

    public interface VisitorWaitListener {
        void waitCount(int count);
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<VisitorWaitListener> waitListeners = new CopyOnWriteArrayList<>();
    private String boundChat;

    public synchronized Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addVisitorWaitListener(VisitorWaitListener listener) {
        waitListeners.add(listener);
    }

    public void removeVisitorWaitListener(VisitorWaitListener listener) {
        waitListeners.remove(listener);
    }

    public void bindChat(String toChatUsername) {
        boundChat = toChatUsername;
        // Every wait listener is told zero at once, whereas the SDK reports the visitor's waiting
        // count from its service.
        for (VisitorWaitListener listener : waitListeners) {
            listener.waitCount(0);
        }
    }

    public void unbindChat() {
        boundChat = null;
    }

    public String getBoundChat() {
        return boundChat;
    }

    /** Keeps the message in its conversation and tells the listeners it was sent. */
    public void sendMessage(Message message, Callback callback) {
        // This runs on the caller's thread and calls back before returning, whereas the SDK sends
        // through its service and reports the result later.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            message.status = Message.Status.FAIL;
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        message.status = Message.Status.SUCCESS;
        Conversation conversation = getConversation(message.getTo());
        synchronized (conversation) {
            conversation.messages.add(message);
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (MessageListener listener : messageListeners) {
            listener.onMessageSent();
        }
    }

    /** Hands a message from the agent side to the listeners, as the service would. */
    public void receiveMessage(Message message) {
        Conversation conversation = getConversation(message.getFrom());
        synchronized (conversation) {
            conversation.messages.add(message);
        }
        for (MessageListener listener : messageListeners) {
            listener.onMessage(Collections.singletonList(message));
        }
    }
}
