/*
 * Describes where a message sits: its sequence, random value, time, sender, receiver, database id
 * and conversation, along with the body text and the character ranges to highlight in it.
 * genHighlightMsg turns the body and ranges into colored text. The Parcelable code writes every
 * field in one fixed order and the Parcel constructor reads them back in that order.
 */
package com.vallenix.android.im.data.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringUtils3;

public class MessageLocatorExt extends BaseData implements Parcelable {
    public long msgRandom;
    public long msgSeq;
    public long msgTime;
    public boolean self;
    public long sender;
    public long receiver;
    public long msgIdInDb;
    public String msgBodyString;
    public List<HighlightIndex> msgBodyStringHighlights;
    public long conversationId;

    public long getSender() {
        return sender;
    }

    public long getReceiver() {
        return receiver;
    }

    public long getMsgIdInDb() {
        return msgIdInDb;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgBodyString() {
        return msgBodyString;
    }

    public long getMsgRandom() {
        return msgRandom;
    }

    public boolean isSelf() {
        return self;
    }

    public long getConversationId() {
        return conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Returns an empty string for a blank body and the plain body when there are no ranges;
     * otherwise it colors each range that fits inside the body. A range is used only when 0 ≤
     * start < end ≤ length. For a 5-character body, 1 to 3 is colored, while 3 to 3, -1 to 2 and 2
     * to 6 are skipped.
     */
    public CharSequence genHighlightMsg(@ColorInt int highlightColor) {
        if (StringUtils3.isBlank(msgBodyString)) {
            return "";
        }
        if (CollectionUtils.isEmpty(msgBodyStringHighlights)) {
            return msgBodyString;
        }
        Spannable spannable = new SpannableString(msgBodyString);
        for (HighlightIndex highlight : msgBodyStringHighlights) {
            if (highlight.getEnd() > highlight.getStart() && highlight.getStart() >= 0
                    && highlight.getEnd() <= msgBodyString.length()) {
                // Each range gets its own span object, because setting one span object again would
                // move it rather than add a second one.
                spannable.setSpan(new ForegroundColorSpan(highlightColor), highlight.getStart(), highlight.getEnd(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. self is written as one byte,
        // 1 for true and 0 for false.
        dest.writeLong(this.msgRandom);
        dest.writeLong(this.msgSeq);
        dest.writeLong(this.msgTime);
        dest.writeByte(this.self ? (byte) 1 : (byte) 0);
        dest.writeLong(this.sender);
        dest.writeLong(this.receiver);
        dest.writeLong(this.msgIdInDb);
        dest.writeString(this.msgBodyString);
        dest.writeLong(this.conversationId);
        // Highlight count, -1 for a null list, then start and end per highlight.
        if (this.msgBodyStringHighlights == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.msgBodyStringHighlights.size());
            for (HighlightIndex highlight : this.msgBodyStringHighlights) {
                dest.writeInt(highlight.start);
                dest.writeInt(highlight.end);
            }
        }
    }

    public MessageLocatorExt() {
    }

    public MessageLocatorExt(Parcel in) {
        this.msgRandom = in.readLong();
        this.msgSeq = in.readLong();
        this.msgTime = in.readLong();
        // Any nonzero byte reads back as true.
        this.self = in.readByte() != 0;
        this.sender = in.readLong();
        this.receiver = in.readLong();
        this.msgIdInDb = in.readLong();
        this.msgBodyString = in.readString();
        this.conversationId = in.readLong();
        // A negative count restores a null list, so null and empty stay distinct; a count of 0
        // gives an empty list.
        int highlightCount = in.readInt();
        if (highlightCount >= 0) {
            this.msgBodyStringHighlights = new ArrayList<>(highlightCount);
            for (int i = 0; i < highlightCount; i++) {
                // Each highlight is read as two ints, start then end, in the order writeToParcel
                // wrote them.
                HighlightIndex highlight = new HighlightIndex();
                highlight.start = in.readInt();
                highlight.end = in.readInt();
                this.msgBodyStringHighlights.add(highlight);
            }
        }
    }

    /**
     * Android calls this to rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<MessageLocatorExt> CREATOR = new Parcelable.Creator<MessageLocatorExt>() {
        @Override
        public MessageLocatorExt createFromParcel(Parcel source) {
            return new MessageLocatorExt(source);
        }

        @Override
        public MessageLocatorExt[] newArray(int size) {
            return new MessageLocatorExt[size];
        }
    };

    /**
     * One range of msgBodyString to highlight. Start is inclusive and end is exclusive, as the
     * span API treats them.
     */
    public static class HighlightIndex extends BaseData {
        public int start;
        public int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }
}
