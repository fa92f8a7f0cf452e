// Stand-in for Huawei HMS push's RemoteMessage: a pushed message, its id and its data (a JSON string).
package com.huawei.hms.push;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteMessage implements Parcelable {
    private final String messageId;
    private final String data;

    /**
     * The library builds a message from a Bundle or its Builder; this stub takes the id and the
     * data string directly.
     */
    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(data);
    }

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override
        public RemoteMessage createFromParcel(Parcel in) {
            return new RemoteMessage(in.readString(), in.readString());
        }

        @Override
        public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };
}
