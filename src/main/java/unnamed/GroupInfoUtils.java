/*
 * Static helpers that read settings and display data for an instant-messaging group. Group
 * settings live in a custom map of byte arrays keyed by strings. getCustomString is the shared
 * reader that the name, content-type and conversation-display checks build on. Missing info or
 * unreadable values fall back to defaults instead of throwing.
 */
package unnamed;

import com.vallenix.android.im.group.data.ImGroupExtraCommon;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

public class GroupInfoUtils {

    /**
     * Returns 2 when the info or its map is null, when the key is absent (building a String from
     * null bytes throws and is caught), or when the bytes are not an integer. For example, the
     * bytes "1" give 1.
     */
    public static int getUserPrivilege(TIMGroupDetailInfo groupInfo) {
        if (groupInfo == null || groupInfo.getCustom() == null) {
            return 2;
        }
        try {
            byte[] bytes = groupInfo.getCustom().get("UserPrivilege");
            return Integer.parseInt(new String(bytes));
        } catch (Exception ignored) {
        }
        return 2;
    }


    /**
     * get custom string
     * @param groupInfo group info
     * @param key custom key
     * @return custom string, empty if not exist
     */
    public static String getCustomString(TIMGroupDetailInfo groupInfo, String key) {
        if (groupInfo == null || groupInfo.getCustom() == null) {
            return "";
        }
        // Never returns null: a missing or empty byte array gives "". The bytes are decoded with
        // the platform default charset.
        byte[] bytes = groupInfo.getCustom().get(key);
        if (!ByteUtils.isEmpty(bytes)) {
            return new String(bytes);
        }
        return "";
    }

    public static String getGroupName(TIMGroupDetailInfo groupInfo) {
        if (groupInfo instanceof TIMGroupDetailInfoResult) {
            TIMGroupDetailInfoResult detailInfoResult = (TIMGroupDetailInfoResult) groupInfo;
            // A result object carrying a non-zero result code yields an empty name instead of
            // whatever its custom map holds.
            if (detailInfoResult.getResultCode() != 0) {
                return "";
            }
        }
        return getCustomString(groupInfo, "GroupName");
    }

    /**
     * Tries the group name card first, then the nickname, then the identifier, which is returned
     * even if empty. With neither object, the result is "".
     */
    public static String getDisplayName(TIMGroupSelfInfo selfInfo, TIMUserProfile userProfile) {
        if (selfInfo != null) {
            if (!StringUtils2.isEmpty(selfInfo.getNameCard())) {
                return selfInfo.getNameCard();
            }
        }
        if (userProfile != null) {
            if (!StringUtils2.isEmpty(userProfile.getNickName())) {
                return userProfile.getNickName();
            }
            return userProfile.getIdentifier();
        }
        return "";
    }

    public static boolean isSpecialContentType(TIMGroupDetailInfo groupInfo) {
        String type = getCustomString(groupInfo, "ContentType");
        // The content type is compared as the string "5". This cannot throw, because
        // getCustomString never returns null.
        return "5".equals(type);
    }

    public static boolean isAdminRole(TIMGroupSelfInfo selfInfo) {
        if (selfInfo == null) {
            return false;
        }
        // Only the role values 300 and 400 pass, and a null selfInfo is false.
        return selfInfo.getRole() == 300 ||
                selfInfo.getRole() == 400;
    }

    public static boolean isDisplayInConversations(TIMGroupDetailInfo groupInfo) {
        if (groupInfo == null) {
            return false;
        }
        String json = getCustomString(groupInfo, "Common");
        // The group is shown unless the "Common" JSON parses and explicitly says not to display
        // it. A missing key or a null parse result both count as shown.
        if (!json.isEmpty()) {
            ImGroupExtraCommon common = JsonUtils2.fromJson(json, ImGroupExtraCommon.class);
            return common == null || common.isDisplayInMyConversations();
        }
        return true;
    }

    public static void reportGroupEvent(TIMGroupDetailInfo info) {
        if (isSpecialContentType(info)) {
            ClickLogger.logEvent("30040201");
        }
    }
}
