/*
 * Listens to the unfollow confirmation dialog. It keeps the page, button and relation given at
 * construction, and on confirm passes the button and relation to the page's updateFollow.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.ui.FollowButton;

/**
 * The unfollow confirmation of a user's home: on confirm the user is unfollowed through the page.
 */
public class UnfollowConfirmListener implements AlertDialog.AlertDialogListener {

    private final UserHomeActivity activity;
    private final FollowButton button;
    private final UserRelation relation;

    public UnfollowConfirmListener(UserHomeActivity activity, FollowButton button, UserRelation relation) {
        this.activity = activity;
        this.button = button;
        this.relation = relation;
    }

    @Override
    public void onPositive() {
        activity.updateFollow(button, relation);
    }

    /**
     * Cancelling does nothing, so the follow state is left unchanged.
     */
    @Override
    public void onNegative() {
    }
}
