package unnamed;

import com.vallenix.android.im.logic.GroupInfoManager;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

/**
 * Group helpers of the chat screens.
 */
public class GroupUtils {

    /** The group's name, or its id while it has none. */
    public static String getDisplayName(TIMGroupDetailInfo info) {
        return StringUtils2.isEmpty(info.getGroupName()) ? info.getGroupId() : info.getGroupName();
    }

    /**
     * Puts the group's fresh details into the groups kept by GroupInfoManager (its own member
     * info stays), so that other screens show the group as the chat last loaded it.
     */
    public static void saveGroup(TIMGroupDetailInfo info) {
        if (info == null) {
            return;
        }
        java.util.List<GroupInfoManager.GroupProfile> profiles = GroupInfoManager.getInstance().groupProfiles;
        synchronized (profiles) {
            for (int i = 0; i < profiles.size(); i++) {
                GroupInfoManager.GroupProfile old = profiles.get(i);
                if (old.getIdentify().equals(info.getGroupId())) {
                    GroupInfoManager.GroupProfile profile = new GroupInfoManager.GroupProfile(info);
                    profile.setSelfInfo(old.selfInfo);
                    profiles.set(i, profile);
                    return;
                }
            }
        }
    }
}
