package unnamed;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/**
 * A chat user's avatar address, from the profile that the IM SDK holds for the user; empty when
 * the user has none, so the screen shows the name instead.
 */
public final class AvatarUtils {

    /** An avatar's image address: an http(s) url as it is, else the image id on the API host. */
    public static String getUrl(String avatar) {
        if (avatar != null && (avatar.startsWith("http://") || avatar.startsWith("https://"))) {
            return avatar;
        }
        return String.format("%s/api/images/%s", ApiConfig.getBaseUrl(), avatar);
    }

    public static String getAvatarUrl(String identifier) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
        return profile == null || profile.getFaceUrl() == null ? "" : profile.getFaceUrl();
    }
}
