/*
 * Resolves IM profile data for a user id. findProfile takes the logged-in user's profile when the
 * id matches the current user and otherwise asks the stranger cache; the other two methods read
 * fields from that result.
 */
package unnamed;

import com.vallenix.android.im.logic.StrangerInfoManager;
import com.vallenix.android.im.logic.UserInfoManager;
import com.tencent.imsdk.TIMUserProfile;

public class ImUserProfiles {

    public static String faceUrlOf(String identifier) {
        TIMUserProfile profile = findProfile(identifier);
        // A missing profile yields an empty face URL rather than null.
        return profile == null ? "" : profile.getFaceUrl();
    }

    public static String displayNameOf(String identifier) {
        TIMUserProfile profile = findProfile(identifier);
        // Falls back to the raw identifier when there is no profile or the nickname is empty.
        return profile == null || StringUtils3.isEmpty(profile.getNickName()) ? identifier : profile.getNickName();
    }

    public static TIMUserProfile findProfile(String identifier) {
        // A null identifier throws here because equals is called on it.
        if (identifier.equals(UserInfoManager.getInstance().getUserId())) {
           return UserInfoManager.getInstance().getUserProfile();
        } else {
            return StrangerInfoManager.getInstance().getUserProfile(identifier);
        }
    }
}
