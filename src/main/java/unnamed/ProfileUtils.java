package unnamed;

import com.tencent.imsdk.TIMUserProfile;

public class ProfileUtils {
    public static String getStatus(TIMUserProfile profile) {
        // A missing "status" entry gives "". Bytes are decoded with the platform default charset.
        byte[] bytes = profile.getCustomInfo().get("status");

        return bytes == null ? "" : new String(bytes);
    }

    /** The url of the tag picture shown under the user's name; "" when the profile has none. */
    public static String getTagImageUrl(TIMUserProfile profile) {
        byte[] bytes = profile.getCustomInfo().get("tag_image");
        return bytes == null ? "" : new String(bytes);
    }
}
