// Stand-in for the Easemob customer-service SDK (kefu-easeui / helpdesk, not served by any registry): messages are kept on this machine.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.model.VisitorInfo;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A customer-service message; its body is one of the chat SDK's message bodies. */
public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final String messageId = UUID.randomUUID().toString();
    private final Type type;
    private final Map<String, Object> ext = new LinkedHashMap<>();
    private EMMessageBody body;
    private String to = "";
    private String from = "";
    private long msgTime = System.currentTimeMillis();
    Status status = Status.CREATE;
    private Direct direct = Direct.SEND;

    Message(Type type) {
        this.type = type;
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    /**
     * In this stub sendOriginalImage is ignored; in the SDK it chooses whether the full-size image
     * is sent instead of a compressed one.
     */
    public static Message createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        Message message = new Message(Type.IMAGE);
        message.body = new EMImageMessageBody(new File(imagePath));
        message.to = to;
        return message;
    }

    public static Message createReceiveMessage(Type type) {
        Message message = new Message(type);
        message.from = "kefu";
        message.direct = Direct.RECEIVE;
        message.status = Status.SUCCESS;
        if (type == Type.TXT) {
            message.body = new EMTextMessageBody("");
        }
        return message;
    }

    public static Message createTranferToKefuMessage(String to, VisitorInfo info) {
        Message message = createTxtSendMessage("转人工客服", to);
        message.addContent(info);
        return message;
    }

    public String messageId() {
        return messageId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody body() {
        return body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        ext.put(key, value);
    }

    /** Any other value (a JSON object, an app's own tag) is kept as it is. */
    public void setAttribute(String key, Object value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = ext.get(key);
        if (value == null) {
            throw new HyphenateException("no attribute " + key);
        }
        return String.valueOf(value);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = ext.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** Attaches a card (visitor, queue, agent, order) to the message's ext, as the SDK does. */
    public void addContent(VisitorInfo info) {
        if (info != null) {
            ext.put(info.getName(), new LinkedHashMap<>(info.getContent()));
        }
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public String getUserName() {
        return from.isEmpty() ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
