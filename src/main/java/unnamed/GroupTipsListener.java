package unnamed;

import com.tencent.imsdk.TIMGroupTipsElem;

/**
 * Told of the group tips that arrive with the messages: members joining or quitting, a member's
 * or the group's info changed.
 */
public interface GroupTipsListener {

    default void onMemberJoin(TIMGroupTipsElem tipsElem) {
    }

    default void onMemberQuit(TIMGroupTipsElem tipsElem) {
    }

    default void onMemberInfoChanged(TIMGroupTipsElem tipsElem) {
    }

    default void onGroupInfoChanged(TIMGroupTipsElem tipsElem) {
    }
}
