/*
 * Data holder for one message hit in a conversation search, carrying when it was sent, between
 * which sender and receiver ids, and its content parts.
 */
package com.vallenix.android.im.search.chat;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class SearchItem extends BaseData {

    public long msgTime;
    public long sender;
    public long receiver;
    /**
     * Kept as a String, unlike the long conversation ids used by SearchResult.MessageGroup and
     * SearchMessageViewModel.
     */
    public String conversationId;

    public List<ItemContent> contents;

    public List<ItemContent> getContents() {
        return contents;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long getReceiver() {
        return receiver;
    }

    public long getSender() {
        return sender;
    }

    /**
     * One content part of a hit; this single class holds fields for several kinds of content, such
     * as image size and url, file name and size, and text with extra data. Only the image and file
     * fields have getters; the rest are public fields.
     */
    public static class ItemContent extends BaseData {

        public int height;
        public int width;
        public String url;

        public String fileName;
        public long fileSize;

        public String desc;
        public String data;
        public int index;

        public String text;
        public String ext;

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }
    }


}
