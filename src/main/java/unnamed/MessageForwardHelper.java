package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.message.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Forwards chat messages: keeps the messages picked for forwarding and opens the list of
 * friends and groups to forward them to ("/im/friendGroupList", with forward set), which takes
 * them from here.
 */
public class MessageForwardHelper {
    public static volatile MessageForwardHelper instance;

    public final List<Message> pendingMessages = new ArrayList<>();

    public static MessageForwardHelper getInstance() {
        if (instance == null) {
            synchronized (MessageForwardHelper.class) {
                if (instance == null) {
                    instance = new MessageForwardHelper();
                }
            }
        }
        return instance;
    }

    public void forwardMessage(FbActivity activity, Message message) {
        forwardMessages(activity, Collections.singletonList(message));
    }

    /** The messages in the order they are to be sent. */
    public void forwardMessages(FbActivity activity, List<Message> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        pendingMessages.clear();
        pendingMessages.addAll(messages);
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setUrl("/im/friendGroupList");
        builder.addParam("forward", true);
        if (!Router.getInstance().open(activity, builder.build())) {
            pendingMessages.clear();
            ToastUtils.showShort("暂时无法转发");
        }
    }

    /** The messages waiting to be forwarded; they are handed out once. */
    public List<Message> takePendingMessages() {
        List<Message> messages = new ArrayList<>(pendingMessages);
        pendingMessages.clear();
        return messages;
    }
}
