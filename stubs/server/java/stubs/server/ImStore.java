// Part of the stand-in for the app's backend: the chat server's answers that follow what the app
// sends. Conversations get a server id each; chat search finds, by the words sent, the text messages
// that the IM SDK's stand-in holds (the IM service hands them to this server in the real setup), and
// lists a chat's file and image messages, whose files it serves;
// the user's phrases and teacher vacations are kept as saved, edited, cancelled and deleted; a group's
// mute-all goes into the group's custom field, as the server sets it in the IM service. A group file of the
// group's lists (im-group-files.json, im-group-dir-files.json) is downloaded from a place of its own, named by
// its file id and name, which serves that file's bytes (im-group-file-{fileId}.{its extension}).
// A friend's remark is kept and set in the IM service; each group's notices (im-group-notices.json) as
// they are written, edited and deleted, and which of them the user has read; the @-mentions of the user
// read (im-unread-at-me.json); a group dismissed or quit leaves the IM service's groups and chats.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImStore {

    public static final String IM = ".*/im/android/";
    public static final Pattern SEARCH_MESSAGES = Pattern.compile(IM + "conversations/(\\d+)/search_messages/?");
    public static final Pattern PHRASE = Pattern.compile(IM + "user_phrases/(\\d+)(/delete)?/?");
    public static final Pattern VACATION_CANCEL = Pattern.compile(IM + "oa/user_vacation/(\\d+)/cancel/?");
    public static final Pattern SHUT_UP_ALL = Pattern.compile(IM + "groups/([^/]+)/shut_up_all/?");
    public static final Pattern TYPE_MESSAGES = Pattern.compile(IM + "conversations/(\\d+)/type_messages/?");
    /** Where a file or image message's file is served: its message's seq, then its name. */
    public static final Pattern FILE = Pattern.compile("/im_files/(\\d+)/[^/]*");
    public static final Pattern GROUP_FILE_PATH = Pattern.compile(IM + "group_files/file_ids/(\\d+)/path/?");
    /** Where a group file is served: its file id, then its name. */
    public static final Pattern GROUP_FILE = Pattern.compile("/group_files/(\\d+)/[^/]*");
    /** A group's notices, its count of unread ones, a notice written there. */
    public static final Pattern NOTICES = Pattern.compile(IM + "group/([^/]+)/(?:notices/)?(notices|unread|create)/?");
    /** A notice (of a group, or by its id alone), and what is done with it. */
    public static final Pattern NOTICE = Pattern.compile(IM + "(?:group/([^/]+)/)?notices/(\\d+)(?:/(read|update|delete|unread_users|inform))?/?");
    public static final Pattern GROUP_LEFT = Pattern.compile(IM + "groups/([^/]+)/(dismiss|quit)/?");

    public final Path dataDir;
    /** "type/peer" (1 group, 2 one-to-one) to the conversation's server id, and back. */
    public final Map<String, Long> conversationIds = new LinkedHashMap<>();
    public final Map<Long, String> conversations = new LinkedHashMap<>();
    public JsonArray phrases;
    /** The vacations saved, newest first; then those of the data file. */
    public final List<JsonObject> vacations = new ArrayList<>();
    public final Set<Long> cancelled = new HashSet<>();
    public long nextId = 9001;
    /** The remarks that the user gave others, by user. */
    public final Map<String, String> remarks = new LinkedHashMap<>();
    /** Each group's notices, by group; null until the data file is read. */
    public Map<String, List<JsonObject>> notices;
    /** The notices that the user has read. */
    public final Set<Long> readNotices = new HashSet<>();
    /** The notices that the user wrote here. */
    public final Set<Long> written = new HashSet<>();
    /** "group/message id" of the @-mentions of the user that were read. */
    public final Set<String> readMentions = new HashSet<>();

    public ImStore(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The answer to the call, or null where it is none of these. */
    public synchronized String handle(String method, String path, String rawQuery, String body) throws IOException {
        if (!path.contains("/im/android/")) {
            return null;
        }
        Map<String, String> query = ReciteWords.query(rawQuery);
        if ("GET".equals(method) && path.matches(IM + "conversations/id/?")) {
            boolean group = "1".equals(query.get("conversation_type"));
            String peer = group ? query.get("group_id") : query.get("to_user_id");
            for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
                if (c.getPeer().equals(peer) && c.getType() == (group ? TIMConversationType.Group : TIMConversationType.C2C)) {
                    return StandInServer.envelope(StandInServer.quote(String.valueOf(conversationId(group, peer))));
                }
            }
            return "{\"code\":0,\"msg\":\"会话不存在\",\"data\":null}";
        }
        Matcher m = SEARCH_MESSAGES.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            String key = conversations.get(Long.parseLong(m.group(1)));
            JsonArray found = key == null ? new JsonArray() : found(Long.parseLong(m.group(1)), key, query.get("key_word"));
            return StandInServer.envelope(PagedLists.rows(found.asList(), query));
        }
        m = TYPE_MESSAGES.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            String key = conversations.get(Long.parseLong(m.group(1)));
            JsonArray rows = new JsonArray();
            for (TIMMessage msg : key == null ? new ArrayList<TIMMessage>() : messages(key)) {
                String file = localFile(msg, query.get("msg_type"));
                if (file != null) {
                    rows.add(typeRow(m.group(1), key, msg, file));
                }
            }
            return StandInServer.envelope(PagedLists.rows(rows.asList(), query));
        }
        if ("GET".equals(method) && path.matches(IM + "conversations/search/?")) {
            return StandInServer.envelope(summary(query));
        }
        if (path.matches(IM + "user_phrases.*")) {
            return phrases(method, path, query, ReciteWords.query(body));
        }
        if ("POST".equals(method) && path.matches(IM + "oa/user_vacation/?")) {
            return saveVacation(ReciteWords.query(body));
        }
        m = VACATION_CANCEL.matcher(path);
        if ("POST".equals(method) && m.matches()) {
            cancelled.add(Long.parseLong(m.group(1)));
            return StandInServer.envelope(true);
        }
        m = SHUT_UP_ALL.matcher(path);
        if ("POST".equals(method) && m.matches()) {
            // the server keeps the mute-all's end in the group's custom field, where the app reads it
            long seconds = Long.parseLong(ReciteWords.query(body).getOrDefault("shut_up_time", "0"));
            String end = String.valueOf(seconds == 0 ? 0 : System.currentTimeMillis() / 1000 + seconds);
            TIMGroupManager.getInstance().modifyGroupInfo(new TIMGroupManager.ModifyGroupInfoParam(m.group(1))
                    .setCustomInfo(Collections.singletonMap("ShutUpTime", end.getBytes(StandardCharsets.UTF_8))), null);
            return StandInServer.envelope(true);
        }
        if ("GET".equals(method) && path.matches(IM + "oa/user_vacation/history/?")) {
            return StandInServer.envelope(PagedLists.rows(vacationHistory().asList(), query));
        }
        if (path.matches(IM + "relations/(userinfo|update_remark)/?")) {
            return relation(method, query, ReciteWords.query(body));
        }
        m = NOTICES.matcher(path);
        if (m.matches()) {
            return notices(method, m.group(1), null, m.group(2), query, ReciteWords.query(body));
        }
        m = NOTICE.matcher(path);
        if (m.matches() && !"inform".equals(m.group(3))) {
            return notices(method, m.group(1), m.group(2), m.group(3), query, ReciteWords.query(body));
        }
        if (path.matches(IM + "my/messages/(unread_at_me|read_at_message)/?")) {
            return mentions(method, query);
        }
        m = GROUP_LEFT.matcher(path);
        if ("POST".equals(method) && m.matches()) {
            // the server takes the group's dismissal, or the user's leaving, to the IM service
            if ("dismiss".equals(m.group(2))) {
                TIMGroupManager.getInstance().deleteGroup(m.group(1), null);
            } else {
                TIMGroupManager.getInstance().quitGroup(m.group(1), null);
            }
            return StandInServer.envelope(true);
        }
        m = GROUP_FILE_PATH.matcher(path);
        JsonObject groupFile = "GET".equals(method) && m.matches() ? groupFile(m.group(1)) : null;
        if (groupFile != null) {
            JsonArray urls = new JsonArray();
            urls.add("http://files.example/group_files/" + m.group(1) + "/"
                    + URLEncoder.encode(groupFile.get("name").getAsString(), StandardCharsets.UTF_8).replace("+", "%20"));
            return StandInServer.envelope(urls);
        }
        return null;
    }

    /** A user as the user's relation to them shows: the IM service's nickname and picture, and the remark kept. */
    public String relation(String method, Map<String, String> query, Map<String, String> form) {
        if ("POST".equals(method)) {
            String user = form.getOrDefault("to_user", "");
            remarks.put(user, form.getOrDefault("remark", ""));
            TIMFriendshipManager.getInstance().setFriendRemark(user, remarks.get(user));
            return StandInServer.envelope(true);
        }
        String user = query.getOrDefault("to_user", "");
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(user);
        String remark = remarks.get(user);
        if (remark == null) {
            List<TIMFriend> friends = new ArrayList<>();
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMFriend> list) {
                    friends.addAll(list);
                }
            });
            remark = friends.stream().filter(f -> f.getIdentifier().equals(user)).map(TIMFriend::getRemark).findFirst().orElse("");
        }
        JsonObject info = new JsonObject();
        info.addProperty("fromUserId", TIMManager.getInstance().getLoginUser());
        info.addProperty("canUpdateRemark", true);
        info.addProperty("toUserAvatarUrl", profile == null ? "" : profile.getFaceUrl());
        info.addProperty("toUserId", user);
        info.addProperty("toUserNickName", profile == null ? user : profile.getNickName());
        info.addProperty("toUserRemark", remark);
        return StandInServer.envelope(info);
    }

    /**
     * A group's notices, pinned first, then newest first; its count of those the user hasn't read; one notice;
     * those who haven't read one that the user wrote (others: null, the route's file). A notice written counts
     * the group's other members as its readers, none of whom has read it yet; one pinned unpins the others.
     * The user reading one has read all of the group's, which a plain member's reading takes off their counts.
     */
    public String notices(String method, String group, String id, String action, Map<String, String> query, Map<String, String> form) throws IOException {
        if (notices == null) {
            notices = new LinkedHashMap<>();
            for (JsonElement n : read("im-group-notices.json").getAsJsonArray("data")) {
                notices.computeIfAbsent(n.getAsJsonObject().get("imGroupIdStr").getAsString(), g -> new ArrayList<>()).add(n.getAsJsonObject());
                if (n.getAsJsonObject().get("unreadUserCount").getAsInt() == 0) {
                    readNotices.add(n.getAsJsonObject().get("id").getAsLong());
                }
            }
        }
        JsonObject found = null;
        for (Map.Entry<String, List<JsonObject>> g : notices.entrySet()) {
            for (JsonObject n : g.getValue()) {
                if (n.get("id").getAsString().equals(id) && (group == null || group.equals(g.getKey()))) {
                    found = n;
                    group = g.getKey();
                }
            }
        }
        List<JsonObject> list = notices.computeIfAbsent(String.valueOf(group), g -> new ArrayList<>());
        if ("notices".equals(action)) {
            list.sort((a, b) -> a.get("top").getAsBoolean() != b.get("top").getAsBoolean() ? (a.get("top").getAsBoolean() ? -1 : 1)
                    : Long.compare(b.get("updatedTime").getAsLong(), a.get("updatedTime").getAsLong()));
            return StandInServer.envelope(PagedLists.rows(list, query));
        }
        if ("unread".equals(action)) {
            JsonObject count = new JsonObject();
            count.addProperty("unReadCount", list.stream().filter(n -> !readNotices.contains(n.get("id").getAsLong())).count());
            return StandInServer.envelope(count);
        }
        if (("create".equals(action) || "update".equals(action)) && form.getOrDefault("content", "").trim().isEmpty()) {
            return "{\"code\":0,\"msg\":\"公告内容不能为空\",\"data\":false}";
        }
        if ("create".equals(action)) {
            found = new JsonObject();
            found.addProperty("id", nextId++);
            found.addProperty("imGroupIdStr", group);
            found.addProperty("totalUserCount", others(group).size());
            found.addProperty("unreadUserCount", others(group).size());
            list.add(found);
            readNotices.add(found.get("id").getAsLong());
            written.add(found.get("id").getAsLong());
            action = "update";
        } else if (found == null) {
            return "{\"code\":0,\"msg\":\"公告不存在\",\"data\":null}";
        }
        if (action == null) {
            return StandInServer.envelope(found);
        }
        if ("unread_users".equals(action)) {
            if (!written.contains(found.get("id").getAsLong())) {
                return null;
            }
            JsonArray users = new JsonArray();
            for (TIMGroupMemberInfo member : others(group)) {
                JsonObject user = new JsonObject();
                user.addProperty("userId", number(member.getUser()));
                user.addProperty("identifier", member.getUser());
                user.addProperty("nameCard", member.getNameCard());
                users.add(user);
            }
            return StandInServer.envelope(PagedLists.rows(users.asList(), query));
        }
        if ("delete".equals(action)) {
            list.remove(found);
        } else if ("read".equals(action)) {
            boolean member = members(group).stream().anyMatch(u -> u.getUser().equals(TIMManager.getInstance().getLoginUser())
                    && u.getRole() == TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);
            for (JsonObject n : list) {
                if (readNotices.add(n.get("id").getAsLong()) && member && n.get("unreadUserCount").getAsInt() > 0) {
                    n.addProperty("unreadUserCount", n.get("unreadUserCount").getAsInt() - 1);
                }
            }
        } else {
            found.addProperty("content", form.get("content"));
            found.addProperty("editor", form.getOrDefault("editor", ""));
            found.addProperty("top", "1".equals(form.get("top")));
            found.addProperty("updatedTime", System.currentTimeMillis());
            if (found.get("top").getAsBoolean()) {
                for (JsonObject n : list) {
                    n.addProperty("top", n == found);
                }
            }
        }
        return StandInServer.envelope(true);
    }

    /** The group's members that the IM service holds. */
    public static List<TIMGroupMemberInfo> members(String group) {
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupMembers(group, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> list) {
                members.addAll(list);
            }
        });
        return members;
    }

    /** The group's members other than the user. */
    public static List<TIMGroupMemberInfo> others(String group) {
        List<TIMGroupMemberInfo> others = members(group);
        others.removeIf(u -> u.getUser().equals(TIMManager.getInstance().getLoginUser()));
        return others;
    }

    /** The @-mentions of the user in the data file's group that the user hasn't read; other groups have none. */
    public String mentions(String method, Map<String, String> query) throws IOException {
        String group = query.getOrDefault("group_id", "");
        if ("POST".equals(method)) {
            readMentions.add(group + "/" + query.get("message_id"));
            return StandInServer.envelope(true);
        }
        JsonObject detail = read("im-unread-at-me.json").getAsJsonObject("data");
        if (!detail.get("groupId").getAsString().equals(group)) {
            detail = new JsonObject();
            detail.addProperty("groupId", group);
            detail.add("unreadAtMeMessages", new JsonArray());
        }
        JsonArray unread = new JsonArray();
        for (JsonElement message : detail.getAsJsonArray("unreadAtMeMessages")) {
            if (!readMentions.contains(group + "/" + message.getAsJsonObject().get("id").getAsString())) {
                unread.add(message);
            }
        }
        detail.addProperty("unreadAtMeMessageCount", unread.size());
        detail.add("unreadAtMeMessages", unread);
        return StandInServer.envelope(detail);
    }

    /** The file (not a folder) of the group's lists with the file id; null where they have none. */
    public JsonObject groupFile(String fileId) throws IOException {
        for (String list : new String[]{"im-group-files.json", "im-group-dir-files.json"}) {
            for (JsonElement file : read(list).getAsJsonArray("data")) {
                if (file.getAsJsonObject().get("fileId").getAsString().equals(fileId) && !file.getAsJsonObject().get("dir").getAsBoolean()) {
                    return file.getAsJsonObject();
                }
            }
        }
        return null;
    }

    public long conversationId(boolean group, String peer) {
        String key = (group ? 1 : 2) + "/" + peer;
        Long id = conversationIds.get(key);
        if (id == null) {
            id = 1000L + conversationIds.size() + 1;
            conversationIds.put(key, id);
            conversations.put(id, key);
        }
        return id;
    }

    /** The conversation's text messages that hold the words, newest first, each with where the words stand. */
    public JsonArray found(long id, String key, String words) {
        JsonArray found = new JsonArray();
        if (words == null || words.isEmpty()) {
            return found;
        }
        String self = TIMManager.getInstance().getLoginUser();
        for (TIMMessage msg : messages(key)) {
            String text = text(msg);
            if (!text.contains(words)) {
                continue;
            }
            JsonArray highlights = new JsonArray();
            for (int at = text.indexOf(words); at >= 0; at = text.indexOf(words, at + words.length())) {
                JsonObject h = new JsonObject();
                h.addProperty("start", at);
                h.addProperty("end", at + words.length());
                highlights.add(h);
            }
            JsonObject row = row(key, msg);
            row.addProperty("msgRandom", msg.getRand());
            row.addProperty("msgSeq", msg.getSeq());
            row.addProperty("self", msg.getSender().equals(self));
            row.addProperty("msgIdInDb", msg.getSeq());
            row.addProperty("msgBodyString", text);
            row.add("msgBodyStringHighlights", highlights);
            row.addProperty("conversationId", id);
            found.add(row);
        }
        return found;
    }

    /** The messages that the IM stand-in holds for the conversation ("type/peer"), newest first. */
    public List<TIMMessage> messages(String key) {
        List<TIMMessage> messages = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getPeer().equals(key.substring(2))
                    && conversation.getType() == (key.startsWith("1/") ? TIMConversationType.Group : TIMConversationType.C2C)) {
                conversation.getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> list) {
                        messages.addAll(list);
                    }
                });
            }
        }
        return messages;
    }

    /** The local file of a file message (msg_type 5) or an image message (2); either where no type is given. */
    public static String localFile(TIMMessage msg, String type) {
        TIMElem elem = msg.getElementCount() > 0 ? msg.getElement(0) : null;
        if (elem instanceof TIMFileElem && !"2".equals(type)) {
            return ((TIMFileElem) elem).getPath();
        }
        return elem instanceof TIMImageElem && !"5".equals(type) ? ((TIMImageElem) elem).getPath() : null;
    }

    /** A file or image message as the chat's type search lists it, with the address where its file is served. */
    public static JsonObject typeRow(String id, String key, TIMMessage msg, String file) {
        String name = msg.getElement(0) instanceof TIMFileElem ? ((TIMFileElem) msg.getElement(0)).getFileName() : new File(file).getName();
        JsonObject content = new JsonObject();
        content.addProperty("fileName", name);
        content.addProperty("fileSize", new File(file).length());
        content.addProperty("url", "http://files.example/im_files/" + msg.getSeq() + "/"
                + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject row = row(key, msg);
        row.addProperty("conversationId", id);
        row.add("contents", contents);
        return row;
    }

    /** A message of the conversation ("type/peer") as the chat server's rows give it: its time, sender and receiver. */
    public static JsonObject row(String key, TIMMessage msg) {
        String self = TIMManager.getInstance().getLoginUser();
        JsonObject row = new JsonObject();
        row.addProperty("msgTime", msg.timestamp() * 1000);
        row.addProperty("sender", number(msg.getSender()));
        row.addProperty("receiver", number(key.startsWith("1/") || msg.getSender().equals(self) ? key.substring(2) : self));
        return row;
    }

    /** The bytes of a group file, or of the file of a file or image message, that a GET of its address asks for, or null. */
    public synchronized byte[] file(String method, String path) throws IOException {
        Matcher m = GROUP_FILE.matcher(path);
        JsonObject groupFile = "GET".equals(method) && m.matches() ? groupFile(m.group(1)) : null;
        if (groupFile != null) {
            String name = groupFile.get("name").getAsString();
            return Files.readAllBytes(dataDir.resolve("im-group-file-" + m.group(1) + name.substring(name.lastIndexOf('.'))));
        }
        m = FILE.matcher(path);
        if (!"GET".equals(method) || !m.matches()) {
            return null;
        }
        for (String key : conversations.values()) {
            for (TIMMessage msg : messages(key)) {
                String file = msg.getSeq() == Long.parseLong(m.group(1)) ? localFile(msg, null) : null;
                if (file != null && new File(file).isFile()) {
                    return Files.readAllBytes(new File(file).toPath());
                }
            }
        }
        return null;
    }

    /** Contacts (the user's friends) whose name holds the words, and the chats whose messages do. */
    public JsonObject summary(Map<String, String> query) {
        String words = query.getOrDefault("key_word", "");
        String type = query.get("type");
        JsonArray friends = new JsonArray();
        List<TIMFriend> all = new ArrayList<>();
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMFriend> list) {
                all.addAll(list);
            }
        });
        for (TIMFriend friend : all) {
            String name = friend.getRemark().isEmpty() ? friend.getTimUserProfile().getNickName() : friend.getRemark();
            if (!words.isEmpty() && name.contains(words)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", number(friend.getIdentifier()));
                row.addProperty("itemName", name);
                row.addProperty("avatar", friend.getTimUserProfile().getFaceUrl());
                friends.add(row);
            }
        }
        JsonArray chats = new JsonArray();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            boolean group = conversation.getType() == TIMConversationType.Group;
            if (!group && conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            long id = conversationId(group, conversation.getPeer());
            JsonArray found = found(id, conversations.get(id), words);
            if (found.size() == 0) {
                continue;
            }
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            JsonObject row = new JsonObject();
            row.addProperty("conversationType", group ? 1 : 2);
            row.addProperty("conversationId", id);
            row.addProperty("receiver", number(conversation.getPeer()));
            row.addProperty("count", found.size());
            row.addProperty("itemName", group ? conversation.getGroupName() : profile == null ? conversation.getPeer() : profile.getNickName());
            row.addProperty("avatar", "");
            if (found.size() == 1) {
                row.add("messages", found);
            }
            chats.add(row);
        }
        JsonObject result = new JsonObject();
        if (!"2".equals(type)) {
            result.add("friends", section(friends, query));
        }
        if (!"1".equals(type)) {
            result.add("messages", section(chats, query));
        }
        return result;
    }

    public String phrases(String method, String path, Map<String, String> query, Map<String, String> form) throws IOException {
        if (phrases == null) {
            phrases = read("im-phrases.json").getAsJsonArray("data");
        }
        Matcher m = PHRASE.matcher(path);
        if ("GET".equals(method)) {
            String words = path.contains("fuzzy_query") ? query.getOrDefault("query_item", "") : "";
            JsonArray found = new JsonArray();
            for (JsonElement p : phrases) {
                JsonObject phrase = p.getAsJsonObject();
                if (phrase.get("title").getAsString().contains(words) || phrase.get("content").getAsString().contains(words)) {
                    found.add(phrase);
                }
            }
            return StandInServer.envelope(PagedLists.rows(found.asList(), query));
        }
        if (!m.matches()) {
            JsonObject phrase = new JsonObject();
            phrase.addProperty("id", nextId++);
            phrase.addProperty("title", form.getOrDefault("title", ""));
            phrase.addProperty("content", form.getOrDefault("content", ""));
            phrase.addProperty("createdTime", System.currentTimeMillis());
            phrase.addProperty("updatedTime", System.currentTimeMillis());
            phrase.addProperty("userId", number(TIMManager.getInstance().getLoginUser()));
            JsonArray kept = new JsonArray();
            kept.add(phrase);
            kept.addAll(phrases);
            phrases = kept;
            return StandInServer.envelope(phrase);
        }
        for (int i = 0; i < phrases.size(); i++) {
            JsonObject phrase = phrases.get(i).getAsJsonObject();
            if (phrase.get("id").getAsString().equals(m.group(1))) {
                if (m.group(2) != null) {
                    phrases.remove(i);
                    return StandInServer.envelope(true);
                }
                phrase.addProperty("title", form.getOrDefault("title", phrase.get("title").getAsString()));
                phrase.addProperty("content", form.getOrDefault("content", phrase.get("content").getAsString()));
                phrase.addProperty("updatedTime", System.currentTimeMillis());
                return StandInServer.envelope(phrase);
            }
        }
        return "{\"code\":0,\"msg\":\"常用语不存在\",\"data\":null}";
    }

    public String saveVacation(Map<String, String> form) throws IOException {
        String typeName = "";
        for (JsonElement t : read("im-vacation-types.json").getAsJsonArray("data")) {
            if (t.getAsJsonObject().get("teacherTimetableEventType").getAsString().equals(form.get("teacherTimetableEventType"))) {
                typeName = t.getAsJsonObject().get("vacationTypeName").getAsString();
            }
        }
        if (typeName.isEmpty() || !form.containsKey("startTime") || !form.containsKey("endTime")) {
            return "{\"code\":0,\"msg\":\"请选择休假类型和时间\",\"data\":false}";
        }
        JsonObject vacation = new JsonObject();
        vacation.addProperty("id", nextId++);
        vacation.addProperty("typeName", typeName);
        vacation.addProperty("startTime", Long.parseLong(form.get("startTime")));
        vacation.addProperty("endTime", Long.parseLong(form.get("endTime")));
        vacation.addProperty("reason", form.getOrDefault("reason", ""));
        vacations.add(0, vacation);
        return StandInServer.envelope(true);
    }

    /** Saved vacations with their status by the time now (1 not started, 2 under way, 3 over), then the file's; 4 once cancelled. */
    public JsonArray vacationHistory() throws IOException {
        JsonArray history = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject v : vacations) {
            JsonObject row = v.deepCopy();
            row.addProperty("status", now < v.get("startTime").getAsLong() ? 1 : now <= v.get("endTime").getAsLong() ? 2 : 3);
            history.add(row);
        }
        history.addAll(read("im-vacation-history.json").getAsJsonArray("data"));
        for (JsonElement row : history) {
            if (cancelled.contains(row.getAsJsonObject().get("id").getAsLong())) {
                row.getAsJsonObject().addProperty("status", 4);
            }
        }
        return history;
    }

    public static String text(TIMMessage msg) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    public static long number(String id) {
        return id.matches("\\d{1,18}") ? Long.parseLong(id) : 0;
    }

    public static JsonObject section(JsonArray all, Map<String, String> query) {
        JsonObject section = new JsonObject();
        section.addProperty("total", all.size());
        section.add("datas", PagedLists.rows(all.asList(), query));
        return section;
    }

    public JsonObject read(String file) throws IOException {
        return StandInServer.json(dataDir.resolve(file)).getAsJsonObject();
    }
}
