package unnamed;

import com.tencent.imsdk.friendship.TIMFriend;

/**
 * The name a chat partner is shown under.
 */
public class NameUtils {

    /** The friend's remark when one is set, else the given name. */
    public static String getDisplayName(String name, TIMFriend friend) {
        if (friend != null && !StringUtils2.isBlank(friend.getRemark())) {
            return friend.getRemark();
        }
        return name;
    }
}
