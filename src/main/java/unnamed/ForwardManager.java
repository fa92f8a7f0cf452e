/*
 * forward takes the pending messages, shows a progress dialog and starts send at index 0. send
 * walks one index over every conversation and message pair, and each step starts from the previous
 * step's SDK callback, so only one message is in flight at a time. The first error closes the
 * dialog and ends the chain with false; reaching the end closes it and reports true.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.data.message.Message;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Sends the messages picked for forwarding (MessageForwardHelper) to the chosen conversations, a
 * copy of each message to each conversation, one after another, and reports whether all went.
 */
public class ForwardManager {
    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    public static volatile ForwardManager instance;

    public interface ForwardCallback {
        void onResult(boolean success);
    }

    public static ForwardManager getInstance() {
        if (instance == null) {
            synchronized (ForwardManager.class) {
                if (instance == null) {
                    instance = new ForwardManager();
                }
            }
        }
        return instance;
    }

    public void forward(FbActivity activity, List<Conversation> conversations, ForwardCallback callback) {
        List<Message> messages = MessageForwardHelper.getInstance().takePendingMessages();
        // An empty list of either kind reports failure at once, before any progress dialog is
        // shown.
        if (CollectionUtils.isEmpty(conversations) || CollectionUtils.isEmpty(messages)) {
            ToastUtils.showShort("转发失败");
            callback.onResult(false);
            return;
        }
        activity.getDialogManager().showProgress(activity, "");
        send(activity, conversations, messages, 0, callback);
    }

    /** Sends message index (counted over all conversations) and goes on from its callback. */
    public final void send(FbActivity activity, List<Conversation> conversations, List<Message> messages,
                           int index, ForwardCallback callback) {
        // The chain ends past the last pair: 2 conversations and 3 messages use indices 0 to 5 and
        // finish at 6.
        if (index >= conversations.size() * messages.size()) {
            activity.getDialogManager().dismissProgress();
            ToastUtils.showShort("已转发");
            callback.onResult(true);
            return;
        }
        // Division picks the conversation and the remainder picks the message: index 4 with 3
        // messages gives conversation 1, message 1, so each conversation receives all its messages
        // before the next begins.
        Conversation conversation = conversations.get(index / messages.size());
        Message message = messages.get(index % messages.size());
        TIMConversation timConversation = TIMManager.getInstance()
                .getConversation(conversation.getType(), conversation.getPeer());
        // A new TIMMessage filled from the original is what gets sent, not the original object.
        TIMMessage copy = new TIMMessage();
        copy.copyFrom(message.getTimMessage());
        timConversation.sendMessage(copy, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Nothing is retried, and messages already sent to earlier conversations stay
                // sent.
                activity.getDialogManager().dismissProgress();
                ToastUtils.showShort("转发失败");
                callback.onResult(false);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The next step starts from this callback instead of a loop, which keeps the sends
                // in order.
                send(activity, conversations, messages, index + 1, callback);
            }
        });
    }
}
