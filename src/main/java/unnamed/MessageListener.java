package unnamed;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.List;

/**
 * Told by the message dispatcher of new messages, revoked ones and read receipts.
 */
public interface MessageListener {

    void onNewMessages(List<TIMMessage> messages);

    void onMessageRevoked(TIMMessageLocator locator);

    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
