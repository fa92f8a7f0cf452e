package unnamed;

import com.tencent.imsdk.TIMUserProfile;

public class ProfileUtils {
    public static String getStatus(TIMUserProfile profile) {
        // A missing "status" entry gives "". Bytes are decoded with the platform default charset.
        byte[] bytes = profile.getCustomInfo().get("status");

        return bytes == null ? "" : new String(bytes);
    }
}
