/*
 * Holds one group chat message as plain data: its id, send time, sender brief and an ordered list
 * of content elements, each read back through a getter.
 */
package com.vallenix.android.im.data.group;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ImMessage extends BaseData {

    public List<ImMessageElem> content;

    public long id;

    public ImUserBrief sender;

    public long sendTime;

    public List<ImMessageElem> getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getSendTime() {
        return sendTime;
    }

    public ImUserBrief getSender() {
        return sender;
    }
}
