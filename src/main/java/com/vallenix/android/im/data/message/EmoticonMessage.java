/*
 * Represents an emoticon chat message and fixes its type to TYPE_EMOTICON. It is either built from
 * an Emoticon, through the static builder that encodes the emoticon as a custom element, or
 * wrapped around an SDK message that already exists.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.custom.CustomData;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.JsonUtils;

public class EmoticonMessage extends Message {
    public final Emoticon emoticon;

    public EmoticonMessage(Emoticon emoticon) {
        // Builds the SDK message first and then passes it to the two-argument constructor, so both
        // paths set the same fields.
        this(buildTIMMessageWithEmoticon(emoticon), emoticon);
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }

    public EmoticonMessage(TIMMessage timMessage, Emoticon emoticon) {
        super();
        this.timMessage = timMessage;
        this.emoticon = emoticon;
        type = TYPE_EMOTICON;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return "[表情]";
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }

    public static TIMMessage buildTIMMessageWithEmoticon(Emoticon emoticon) {
        TIMMessage timMessage = new TIMMessage();
        // The CustomData holds the type code, the emoticon as a JSON object, a fixed fallback text
        // and a flags object.
        CustomData customData = new CustomData(TYPE_EMOTICON, emoticon.toJsonObject(),
                "当前版本暂不支持此消息，请更新应用。", new CustomData.Flags(1));
        TIMCustomElem customElem = new TIMCustomElem();
        // The whole CustomData is turned into JSON and stored as the element's bytes, using the
        // platform default charset.
        customElem.setData(JsonUtils.toJson(customData).getBytes());
        timMessage.addElement(customElem);
        return timMessage;
    }
}
