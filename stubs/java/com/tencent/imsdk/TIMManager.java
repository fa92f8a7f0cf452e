// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.friendship.TIMFriend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sign-in and conversations, kept in this process: login accepts any identifier. At a user's first
 * sign-in the friends, groups (members, roles) and recent messages that the IM service keeps for
 * that user are handed over from {@code im-sign-in.json} in the stand-in server's data folder.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Set<String> signedIn = new HashSet<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Login ignores userSig and signs in any non-empty identifier, unlike the Tencent IM SDK,
     * which checks the signature with the IM service and fails the login when it is invalid.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            callBack.onError(6017, "identifier is empty");
            return;
        }
        loginUser = identifier;
        if (signedIn.add(identifier)) {
            handOver(identifier);
        }
        callBack.onSuccess();
    }

    /** What the IM service keeps for the user: friends, groups with members and roles, each chat's messages. */
    private void handOver(String identifier) {
        Path file = Paths.get(System.getProperty("stubs.server.data", "stubs/server/data"), "im-sign-in.json");
        JsonObject user;
        try {
            user = Files.exists(file) ? JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject(identifier) : null;
        } catch (IOException e) {
            throw new IllegalStateException("IM stand-in: " + e, e);
        }
        if (user == null) {
            return;
        }
        for (JsonElement e : user.getAsJsonArray("friends")) {
            JsonObject f = e.getAsJsonObject();
            String id = f.get("identifier").getAsString();
            TIMFriendshipManager.getInstance().putFriend(new TIMFriend(
                    new TIMUserProfile(id, f.get("nickName").getAsString(), ""), f.get("remark").getAsString()));
            getConversation(TIMConversationType.C2C, id);
        }
        for (JsonElement e : user.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            String id = g.get("id").getAsString();
            TIMGroupManager.getInstance().putGroup(id, g.get("name").getAsString(), g.get("owner").getAsString());
            Map<String, byte[]> custom = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : g.getAsJsonObject("custom").entrySet()) {
                custom.put(field.getKey(), field.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
            TIMGroupManager.getInstance().modifyGroupInfo(new TIMGroupManager.ModifyGroupInfoParam(id).setCustomInfo(custom), null);
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                TIMGroupManager.getInstance().putMember(id, member.get("user").getAsString(),
                        member.get("nameCard").getAsString(), member.get("role").getAsInt());
            }
            getConversation(TIMConversationType.Group, id);
        }
        for (JsonElement e : user.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            TIMConversation conversation = getConversation(TIMConversationType.valueOf(m.get("type").getAsString()),
                    m.get("peer").getAsString());
            TIMMessage msg = new TIMMessage();
            TIMTextElem text = new TIMTextElem();
            text.setText(m.get("text").getAsString());
            msg.addElement(text);
            msg.setSender(m.get("sender").getAsString());
            msg.setTimestamp(m.get("time").getAsLong());
            msg.setConversation(conversation);
            msg.setStatus(TIMMessageStatus.SendSucc);
            synchronized (conversation.messages) {
                conversation.messages.add(msg);
            }
        }
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    void deliver(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(new ArrayList<>(msgs))) {
                break;
            }
        }
    }

    /** Hands a group tip to the group-event listener of the user config, on the main thread as the SDK does. */
    void groupTips(TIMGroupTipsElem tips) {
        TIMGroupEventListener listener = userConfig.getGroupEventListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGroupTipsEvent(tips));
        }
    }

    void revoked(TIMMessageLocator locator) {
        TIMMessageRevokedListener listener = userConfig.getMessageRevokedListener();
        if (listener != null) {
            listener.onMessageRevoked(locator);
        }
    }
}
