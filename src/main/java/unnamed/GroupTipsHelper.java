package unnamed;

import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.vallenix.android.im.logic.GroupInfoManager;

/**
 * What the group caches do with a group tip.
 */
public class GroupTipsHelper {

    /**
     * A change to the signed-in user's own membership (role, name card) reloads that group's
     * profile; changes to other members leave it as it is.
     */
    public static void onMemberInfoChanged(GroupInfoManager manager, TIMGroupTipsElem tipsElem) {
        String self = TIMManager.getInstance().getLoginUser();
        boolean selfChanged = tipsElem.getChangedGroupMemberInfo().containsKey(self)
                || tipsElem.getUserList().contains(self);
        if (selfChanged) {
            manager.refreshGroup(tipsElem.getGroupId());
        }
    }
}
