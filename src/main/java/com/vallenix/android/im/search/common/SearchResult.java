/*
 * Models a combined search response split into friend hits and message-group hits, each wrapped in
 * a ResultData holding a total and a list of items. Friend and MessageGroup share the SearchItem
 * base for display name and avatar. Each overrides getIdentify to turn its own numeric id into a
 * string. getFriendItems and getMessageGroupItems let callers read either list without null
 * checks.
 */
package com.vallenix.android.im.search.common;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.data.message.MessageLocatorExt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult extends BaseData {

    public ResultData<Friend> friends;
    public ResultData<MessageGroup> messages;

    public ResultData<Friend> getFriends() {
        return friends;
    }

    public ResultData<MessageGroup> getMessages() {
        return messages;
    }

    /**
     * total is stored independently of datas, and nothing here ties it to the list's size.
     */
    public static class ResultData<T extends SearchItem> extends BaseData {

        public int total;
        public List<T> datas;

        public List<T> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class SearchItem extends BaseData {
        public String itemName;
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getItemName() {
            return itemName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * The base returns an empty identifier; Friend returns its userId and MessageGroup its
         * receiver, both as strings.
         */
        public String getIdentify() {
            return "";
        }
    }

    public static class Friend extends SearchItem {
        public Location location;
        public int userId;

        /**
         * Returns "" when no location is present, so callers can display it without checking
         * location first.
         */
        public String getFrom() {
            return location == null ? "" : location.name;
        }


        @Override
        public String getIdentify() {
            return String.valueOf(userId);
        }

        public int getUserId() {
            return userId;
        }

        public static class Location extends BaseData {
            public String name;
        }
    }

    public static class MessageGroup extends SearchItem implements Serializable {

        public int conversationType;
        public long conversationId;
        public int receiver;
        public int count;
        public List<MessageLocatorExt> messages;

        public long getConversationId() {
            return conversationId;
        }

        public int getConversationType() {
            return conversationType;
        }

        public int getCount() {
            return count;
        }

        @Override
        public String getIdentify() {
            return String.valueOf(receiver);
        }

        public List<MessageLocatorExt> getMessages() {
            return messages;
        }

        public int getReceiver() {
            return receiver;
        }

        /**
         * conversationType 2 is a one-to-one chat and 1 is a group, the same codes
         * SearchChatActivity uses for its type; any other value makes both checks false.
         */
        public boolean isC2C() {
            return conversationType == 2;
        }

        public boolean isGroup() {
            return conversationType == 1;
        }
    }

    public List<? extends SearchItem> getFriendItems() {
        // The fallback is a new list on each call when either the section or its datas is null.
        return friends != null && friends.datas != null ? friends.datas : new ArrayList<>();
    }

    public List<? extends SearchItem> getMessageGroupItems() {
        return messages != null && messages.datas != null ? messages.datas : new ArrayList<>();
    }
}
