/*
 * Adapts the IM SDK's send-message callback to a Message. On success it attaches the returned
 * TIMMessage and clears the failure state; on error it marks the message failed. Both paths then
 * pass the updated message to the emitter's onSuccess and log the outcome under the "normal" tag.
 */
package unnamed;

import com.vallenix.android.im.chat.message.MessageRequestManager;
import com.vallenix.android.im.data.message.Message;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

public class MessageSendCallback implements TIMValueCallBack<TIMMessage> {
    public final Message message;
    public final MessageSendEmitter callback;

    public MessageSendCallback(MessageRequestManager requestManager, Message message, MessageSendEmitter callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String desc) {
        message.setSendFail(true);
        // Only code 80001 gets a fixed error text; other codes leave the message's previous error
        // text as it was.
        if (code == 80001) {
            message.setErrorMsg("内容含有敏感词");
        }
        // A failure is also delivered through onSuccess, so the receiver must check the message's
        // send-fail flag to tell the two outcomes apart.
        callback.onSuccess(message);
        ImageErrorLogger.logSendMessageFailed(message, "normal", code, desc);
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        message.setTimMessage(timMessage);
        message.setSendFail(false);
        message.setErrorMsg(null);
        callback.onSuccess(message);
        ImageErrorLogger.logSendMessageSuccess(message, "normal");
    }
}
