package unnamed;

import com.tencent.imsdk.friendship.TIMFriend;

/**
 * What the chat screen reads of a one-to-one friend.
 */
public class ChatUtils {

    /**
     * The time (ms) up to which the friend has read this user's messages, from the read receipts
     * kept on this device; 0 without a friend (a group chat) or a receipt.
     */
    public static long getFriendInfo(TIMFriend friend) {
        if (friend == null || StringUtils2.isEmpty(friend.getIdentifier())) {
            return 0L;
        }
        return ReceiptStore.getReadTime(friend.getIdentifier());
    }
}
