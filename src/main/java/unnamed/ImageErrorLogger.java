/*
 * Reports instant-messaging events, successes and failures alike, to ErrorReporter. Each log
 * method builds a new HashMap of im_-prefixed string fields, starting with the logged-in user from
 * TIMManager, then adds its own values and calls report with the category "im" and a fixed
 * description naming the event. Log methods that take a Message return without reporting when it
 * or its wrapped TIMMessage is null. getPeer and getPeerFromMessage turn missing objects into
 * placeholder text instead of throwing. No state is kept between calls.
 */
package unnamed;

import com.vallenix.android.im.data.CheckPermission;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImageErrorLogger {

    /**
     * HashMap accepts null values, so a null uri or message is reported as a null field rather
     * than causing an exception; the same holds for the string arguments of the other methods.
     */
    public static void logParseUriFailed(final String uri, final String message) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_data", uri);
        postData.put("im_target", message);

        ErrorReporter.getInstance().report("im", postData, "failed to parse uri");
    }

    /**
     * Carries only the error text, while logRefreshListSucceed records the count and ids instead.
     */
    public static void logRefreshListFailed(final String errorMessage) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_msg", errorMessage);

        ErrorReporter.getInstance().report("im", postData, "refresh conversation list failed");
    }

    /**
     * A null image still yields a report, with an empty type and URL; the numeric code is always
     * turned into text, e.g. -1 becomes "-1".
     */
    public static void logLoadImageFailed(final TIMImage image, final int code, final String desc) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_type", image != null ? String.valueOf(image.getType()) : "");
        postData.put("im_url", image != null ? image.getUrl() : "");
        postData.put("im_code", String.valueOf(code));
        postData.put("im_msg", desc);

        ErrorReporter.getInstance().report("im", postData, "load image failed");
    }

    /**
     * Takes the raw TIMMessage rather than a Message wrapper, and a null message produces no
     * report at all.
     */
    public static void logInvalidMessage(final TIMMessage timMessage,
                                         final String reason,
                                         final String content,
                                         final String errMsg) {
        if (timMessage == null) {
            return;
        }

        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", getPeer(timMessage));
        // The timestamp is treated as seconds and multiplied by the long 1000L to get Date's
        // milliseconds, e.g. 2 becomes 2000 ms. A new SimpleDateFormat per call avoids sharing
        // that non-thread-safe class, and it formats in the device's default time zone.
        postData.put("im_send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timMessage.timestamp() * 1000L)));
        postData.put("im_message_type", reason);
        postData.put("im_invalid_tips", content);
        postData.put("im_exception_msg", errMsg);

        ErrorReporter.getInstance().report("im", postData, "invalid message");
    }

    /**
     * Success events share the "im" category with failures and differ only in the description
     * string.
     */
    public static void logUploadGroupFileSucceed(final String path) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_path", path);

        ErrorReporter.getInstance().report("im", postData, "upload group file success");
    }

    /**
     * Uses the same path field as the success log, plus the failure code as text and the message,
     * so both outcomes of one upload share im_path.
     */
    public static void logUploadGroupFileFailed(final String path, final int code, final String errorMessage) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_path", path);
        postData.put("im_code", String.valueOf(code));
        postData.put("im_msg", errorMessage);

        ErrorReporter.getInstance().report("im", postData, "upload group file failed");
    }

    /**
     * The conversation peer is passed in as a string here, unlike the message-based methods, which
     * derive it with getPeerFromMessage.
     */
    public static void logChatError(final String peer, final String content) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", peer);
        postData.put("im_msg", content);

        ErrorReporter.getInstance().report("im", postData, "encountered an error to finish chat");
    }

    public static void logDeleteConversation(final String peer) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", peer);

        ErrorReporter.getInstance().report("im", postData, "delete conversation");
    }

    /**
     * Adds media URLs for a sound or image first element before reporting. The sound case reports
     * from an asynchronous callback, so that report may arrive after this method returns.
     */
    public static void logSendMessageSuccess(final Message msg, final String type) {
        if (msg == null || msg.getTimMessage() == null) {
            return;
        }

        final Map<String, String> logs = new HashMap<>();
        logs.put("im_uid", TIMManager.getInstance().getLoginUser());
        logs.put("im_conversation", getPeerFromMessage(msg));
        logs.put("im_message_type", String.valueOf(msg.getType()));
        logs.put("im_message_summary", msg.getSummary().toString());
        logs.put("im_message_send_type", type);

        // Only the first element is examined; a null element, or any type other than Sound or
        // Image, falls to the last branch and is reported as is.
        TIMElem elem = msg.getTimMessage().getElement(0);
        if (elem != null && elem.getType() == TIMElemType.Sound) {
            ((TIMSoundElem) msg.getTimMessage().getElement(0)).getUrl(new TIMValueCallBack<String>() {
                @Override
                public void onError(int code, String desc) {
                    logs.put("im_message_sound_url", desc);
                    ErrorReporter.getInstance().report("im", logs, "send message success");
                }

                @Override
                public void onSuccess(String s) {
                    logs.put("im_message_sound_url", s);
                    ErrorReporter.getInstance().report("im", logs, "send message success");
                }
            });
        } else if (elem != null && elem.getType() == TIMElemType.Image) {
            // Only Thumb and Original entries are recorded, and other image types are skipped; if
            // two entries share a type, the later URL overwrites the earlier one.
            for (TIMImage image : ((TIMImageElem) msg.getTimMessage().getElement(0)).getImageList()) {
                if (image.getType() == TIMImageType.Thumb) {
                    logs.put("im_message_image_thumb_url", image.getUrl());
                } else if (image.getType() == TIMImageType.Original) {
                    logs.put("im_message_image_original_url", image.getUrl());
                }
            }
            ErrorReporter.getInstance().report("im", logs, "send message success");
        } else {
            ErrorReporter.getInstance().report("im", logs, "send message success");
        }
    }

    /**
     * Records the same message fields as the success log, plus the result code and message, and
     * reports at once without looking at elements.
     */
    public static void logSendMessageFailed(final Message msg, final String type, final int code, final String errorMessage) {
        if (msg == null || msg.getTimMessage() == null) {
            return;
        }

        final Map<String, String> logs = new HashMap<>();
        logs.put("im_uid", TIMManager.getInstance().getLoginUser());
        logs.put("im_conversation", getPeerFromMessage(msg));
        logs.put("im_message_type", String.valueOf(msg.getType()));
        logs.put("im_message_summary", msg.getSummary().toString());
        logs.put("im_message_send_type", type);
        logs.put("im_result_code", String.valueOf(code));
        logs.put("im_result_msg", errorMessage);

        ErrorReporter.getInstance().report("im", logs, "send message failed");
    }

    /**
     * The chat flag and message are added only when both the response and its data are non-null;
     * otherwise only the user and peer are reported.
     */
    public static void logLoadChatSucceed(final String peer, final BaseRsp<CheckPermission> permission) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", peer);
        if (permission != null && permission.getData() != null) {
            postData.put("im_chat", String.valueOf(permission.getData().isChat()));
            postData.put("im_msg", permission.getMsg());
        }

        ErrorReporter.getInstance().report("im", postData, "load chat data succeed");
    }

    public static void logLoadChatFailed(final String peer, final String errorMessage) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", peer);
        postData.put("im_msg", errorMessage);

        ErrorReporter.getInstance().report("im", postData, "load chat data failed");
    }

    /**
     * The count is stored as text, e.g. 3 becomes "3", and ids is stored as given.
     */
    public static void logRefreshListSucceed(final int size, final String ids) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation_count", String.valueOf(size));
        postData.put("im_conversation_list", ids);

        ErrorReporter.getInstance().report("im", postData, "refresh conversation list succeed");
    }

    public static void logSearchLocalNotFound(final String peer, final int size) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", peer);
        postData.put("im_local_msg_num", String.valueOf(size));

        ErrorReporter.getInstance().report("im", postData, "search local not found");
    }

    /**
     * Builds the same message fields as logSendMessageFailed, with the opened URL in place of the
     * result code and message.
     */
    public static void logClickedOpen(final Message msg, final String url) {
        if (msg == null || msg.getTimMessage() == null) {
            return;
        }

        final Map<String, String> logs = new HashMap<>();
        logs.put("im_uid", TIMManager.getInstance().getLoginUser());
        logs.put("im_conversation", getPeerFromMessage(msg));
        logs.put("im_message_type", String.valueOf(msg.getType()));
        logs.put("im_message_summary", msg.getSummary().toString());
        logs.put("im_open_url", url);


        ErrorReporter.getInstance().report("im", logs, "clicked open");
    }

    /**
     * A null Message, or one whose TIMMessage is null, yields placeholder text instead of an
     * exception; otherwise the conversation's peer is returned unchanged.
     */
    public static String getPeerFromMessage(final Message message) {
        if (message == null) {
            return "Null Message, no peer";
        }
        return getPeer(message.getTimMessage());
    }

    /**
     * Mirrors logClickedOpen, but stores the URL under im_callback_url and uses its own
     * description.
     */
    public static void logClickedCallback(final Message msg, final String url) {
        if (msg == null || msg.getTimMessage() == null) {
            return;
        }

        final Map<String, String> logs = new HashMap<>();
        logs.put("im_uid", TIMManager.getInstance().getLoginUser());
        logs.put("im_conversation", getPeerFromMessage(msg));
        logs.put("im_message_type", String.valueOf(msg.getType()));
        logs.put("im_message_summary", msg.getSummary().toString());
        logs.put("im_callback_url", url);


        ErrorReporter.getInstance().report("im", logs, "clicked callback");
    }

    /**
     * Walks from message to conversation to peer and returns distinct placeholder text for
     * whichever link is missing; getConversation() is called twice, once to test and once to read.
     */
    public static String getPeer(final TIMMessage timMessage) {
        if (timMessage == null) {
            return "Null TIMMessage, no peer";
        }
        if (timMessage.getConversation() == null) {
            return "Null TIMConversation, no peer";
        }
        return timMessage.getConversation().getPeer();
    }

    /**
     * Failed and successful calls share one description; success is stored as "true" or "false".
     */
    public static void logCallPhone(final String peer, final String phone, boolean success, final String message) {
        Map<String, String> postData = new HashMap<>();
        postData.put("im_uid", TIMManager.getInstance().getLoginUser());
        postData.put("im_conversation", peer);
        postData.put("im_phone_number", phone);
        postData.put("im_success", String.valueOf(success));
        postData.put("im_msg", message);

        ErrorReporter.getInstance().report("im", postData, "call phone");
    }

    /**
     * Uses the same guards and message fields as logSendMessageFailed, under the description for
     * audio playback.
     */
    public static void logAudioPlayFailed(final Message message, final int code, final String errorMessage) {
        if (message == null || message.getTimMessage() == null) {
            return;
        }

        final Map<String, String> logs = new HashMap<>();
        logs.put("im_uid", TIMManager.getInstance().getLoginUser());
        logs.put("im_conversation", getPeerFromMessage(message));
        logs.put("im_message_type", String.valueOf(message.getType()));
        logs.put("im_message_summary", message.getSummary().toString());
        logs.put("im_result_code", String.valueOf(code));
        logs.put("im_result_msg", errorMessage);

        ErrorReporter.getInstance().report("im", logs, "audio play failed");
    }
}
