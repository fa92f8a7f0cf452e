package unnamed;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.ui.FollowButton;

/**
 * Shows a follow button's state from a user relation (follow, followed, mutual) or from a
 * column's interest flag.
 */
public final class FollowButtonHelper {

    private FollowButtonHelper() {
    }

    public static void bindRelation(FollowButton button, UserRelation relation) {
        show(button, relation != null && relation.isFollow(), relation != null && relation.isFan());
    }

    /** With toggled true, shows the state the relation takes once the follow request goes through. */
    public static void updateRelation(FollowButton button, UserRelation relation, boolean toggled) {
        if (relation == null) {
            show(button, false, false);
            return;
        }
        show(button, toggled != relation.isFollow(), relation.isFan());
    }

    public static void bindInterest(FollowButton button, boolean interest) {
        show(button, interest, false);
    }

    private static void show(FollowButton button, boolean follow, boolean fan) {
        if (!follow) {
            button.showFollow();
        } else if (fan) {
            button.showMutualFollowed();
        } else {
            button.showFollowed();
        }
    }
}
