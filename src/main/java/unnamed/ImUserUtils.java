package unnamed;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/**
 * A chat user's avatar and name from the IM profile this device knows, when no group name card
 * names them.
 */
public class ImUserUtils {

    public static String getAvatarUrl(String identifier) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
        return profile == null || profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
    }

    /** The profile's nickname, else 用户 and the id. */
    public static String getDefaultName(String identifier) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
        if (profile != null && !StringUtils2.isEmpty(profile.getNickName())) {
            return profile.getNickName();
        }
        return "用户" + identifier;
    }
}
