package unnamed;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/**
 * A chat user's avatar address, from the profile that the IM SDK holds for the user; empty when
 * the user has none, so the screen shows the name instead.
 */
public final class AvatarUtils {

    public static String getAvatarUrl(String identifier) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
        return profile == null || profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
    }
}
