/*
 * Looks only at an IM message's first element. Built-in element types map straight to a fixed
 * message class. A custom element is decoded from UTF-8 JSON into CustomData, whose type picks the
 * class and whose data payload Gson parses into that class's info object. In convertCustom, every
 * failure goes through invalid, which logs it and returns an InvalidMessage: bad JSON, a null
 * result, an unknown type, missing data, or a parse or constructor that throws. Only a null or
 * element-less message yields null.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.data.custom.CallLogInfo;
import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.data.custom.InterviewQAInfo;
import com.vallenix.android.im.data.custom.One2OnePromptInfo;
import com.vallenix.android.im.data.custom.Style1Info;
import com.vallenix.android.im.data.custom.Style2Info;
import com.vallenix.android.im.data.custom.Style3Info;
import com.vallenix.android.im.data.custom.Style4Info;
import com.vallenix.android.im.data.custom.Style5Info;
import com.vallenix.android.im.data.message.CallLogMessage;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.GroupTipsMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.InterviewQAMessage;
import com.vallenix.android.im.data.message.InvalidMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.One2OnePromptMessage;
import com.vallenix.android.im.data.message.Style1Message;
import com.vallenix.android.im.data.message.Style2Message;
import com.vallenix.android.im.data.message.Style3Message;
import com.vallenix.android.im.data.message.Style4Message;
import com.vallenix.android.im.data.message.Style5Message;
import com.vallenix.android.im.data.message.SystemTipsMessage;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.data.message.VoiceMessage;

import java.nio.charset.StandardCharsets;

/**
 * Wraps an IM SDK message in the chat's message class for its first element: text (with faces
 * and mentions), image, voice, file, video, group tips, or a custom message by its CustomData
 * type. A message this version can't show becomes an InvalidMessage, and is reported.
 */
public class MessageConverter {

    public static Message convert(TIMMessage timMessage) {
        // Null here, not an invalid message, so callers must handle a null result.
        if (timMessage == null || timMessage.getElementCount() == 0) {
            return null;
        }
        // Later elements are ignored: a message whose elements are text then image becomes a
        // TextMessage.
        TIMElem elem = timMessage.getElement(0);
        switch (elem.getType()) {
            case Text:
            // A face-only element falls through to the text case and is shown as text.
            case Face:
                return new TextMessage(timMessage, Message.TYPE_TEXT);
            case Image:
                return new ImageMessage(timMessage, Message.TYPE_IMAGE);
            case Sound:
                return new VoiceMessage(timMessage, Message.TYPE_SOUND);
            case File:
                return new FileMessage(timMessage, Message.TYPE_FILE);
            case Video:
                return new VideoMessage(timMessage, Message.TYPE_VIDEO);
            case GroupTips:
                return new GroupTipsMessage(timMessage, Message.TYPE_GROUP_TIPS);
            case Custom:
                return convertCustom(timMessage, (TIMCustomElem) elem);
            default:
                // Passes null as the tips, so the resulting InvalidMessage has no fallback text.
                return invalid(timMessage, "unsupported element " + elem.getType(), null, "");
        }
    }

    public static Message convertCustom(TIMMessage timMessage, TIMCustomElem elem) {
        // Null bytes become an empty string; whether fromJson then throws or returns null, both
        // paths below end in an invalid message.
        String json = elem.getData() == null ? "" : new String(elem.getData(), StandardCharsets.UTF_8);
        CustomData customData;
        try {
            customData = JsonUtils.fromJson(json, CustomData.class);
        } catch (Exception e) {
            // For undecodable JSON the raw JSON text goes in the tips slot and the parse error's
            // message is logged.
            return invalid(timMessage, "custom", json, e.getMessage());
        }
        if (customData == null) {
            return invalid(timMessage, "custom", json, "empty custom data");
        }
        JsonElement data = customData.getData();
        Message message;
        // The try covers both parse and the constructors. A missing payload
        // (IllegalArgumentException from parse) or a Gson mismatch is caught below and becomes an
        // invalid message with the sender's compatibleMsg.
        try {
            switch (customData.getType()) {
                // This case and the system-tips case never read data, so they convert even when
                // the payload is absent.
                case CustomData.TYPE_CALL_GROUP_MEMBER:
                    // A mention is text: its summary reads the called member's name.
                    message = new TextMessage(timMessage, Message.TYPE_TEXT);
                    break;
                case CustomData.TYPE_SYSTEM_TIPS:
                    message = new SystemTipsMessage(timMessage, Message.TYPE_SYSTEM_TIPS);
                    break;
                case CustomData.TYPE_SIMULATE_INTERVIEW_NOTIFICATION:
                    message = new InterviewQAMessage(timMessage, parse(data, InterviewQAInfo.class), Message.TYPE_INTERVIEW_QA);
                    break;
                case CustomData.TYPE_ONE2ONE_PROMPT:
                    message = new One2OnePromptMessage(timMessage, parse(data, One2OnePromptInfo.class), Message.TYPE_ONE2ONE_PROMPT);
                    break;
                case CustomData.TYPE_STYLE_1:
                    message = new Style1Message(timMessage, parse(data, Style1Info.class), Message.TYPE_STYLE_1);
                    break;
                case CustomData.TYPE_STYLE_2:
                    message = new Style2Message(timMessage, parse(data, Style2Info.class), Message.TYPE_STYLE_2);
                    break;
                case CustomData.TYPE_STYLE_3:
                    message = new Style3Message(timMessage, parse(data, Style3Info.class), Message.TYPE_STYLE_3);
                    break;
                case CustomData.TYPE_STYLE_4:
                    message = new Style4Message(timMessage, parse(data, Style4Info.class), Message.TYPE_STYLE_4);
                    break;
                case CustomData.TYPE_STYLE_5:
                    message = new Style5Message(timMessage, parse(data, Style5Info.class), Message.TYPE_STYLE_5);
                    break;
                case CustomData.TYPE_CALL_LOG:
                    message = new CallLogMessage(timMessage, parse(data, CallLogInfo.class), Message.TYPE_CALL_LOG);
                    break;
                case CustomData.TYPE_EMOTICON:
                    // Unlike the other classes, this one is constructed without a type constant.
                    message = new EmoticonMessage(timMessage, parse(data, Emoticon.class));
                    break;
                default:
                    // An unknown custom type returns before the forward flag is set and falls back
                    // to the compatibleMsg sent with it.
                    return invalid(timMessage, "custom type " + customData.getType(), customData.getCompatibleMsg(), "");
            }
        } catch (Exception e) {
            return invalid(timMessage, "custom type " + customData.getType(), customData.getCompatibleMsg(), e.getMessage());
        }
        // Set only on messages that converted; invalid messages keep whatever the InvalidMessage
        // class defaults to.
        message.setSupportForward(customData.isSupportForward());
        return message;
    }

    /**
     * Rejects both a missing field and an explicit JSON null. Gson returns null for a JsonNull
     * element, so without this check a message could be built with a null info object.
     */
    public static <T> T parse(JsonElement data, Class<T> type) {
        if (data == null || data.isJsonNull()) {
            throw new IllegalArgumentException("no data for " + type.getSimpleName());
        }
        return JsonUtils.getGson().fromJson(data, type);
    }

    /** The message's own fallback text (compatibleMsg) is shown in its place where it has one. */
    public static Message invalid(TIMMessage timMessage, String reason, String tips, String error) {
        // Logs before building, so every invalid message is reported once per conversion,
        // including each time the same message is converted again.
        ImageErrorLogger.logInvalidMessage(timMessage, reason, tips, error);
        return new InvalidMessage(timMessage, tips, Message.TYPE_INVALID);
    }
}
