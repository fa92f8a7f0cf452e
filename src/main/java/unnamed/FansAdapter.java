/*
 * Plugs follow rows into BaseItemAdapter, which is given the PageLoader. Each row gets a
 * UserFollowsViewHolder bound to its FollowItem together with both actions. The two predicates are
 * shared by every row and stored unchanged, so the code that builds the adapter decides what a tap
 * does.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;

/**
 * The rows of a fans list: each user with a follow button (followAction) and a way to their home
 * page (userHomeAction).
 */
public class FansAdapter extends BaseItemAdapter<FollowItem, UserFollowsViewHolder> {

    public final ArticlePredicate<FollowItem, Boolean> followAction;

    public final ArticlePredicate<FollowItem, Boolean> userHomeAction;

    public FansAdapter(PageLoader pageLoader, ArticlePredicate<FollowItem, Boolean> followAction,
                       ArticlePredicate<FollowItem, Boolean> userHomeAction) {
        super(pageLoader);
        this.followAction = followAction;
        this.userHomeAction = userHomeAction;
    }

    @Override
    public UserFollowsViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserFollowsViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull UserFollowsViewHolder holder, int position) {
        // Both actions are passed again on every bind, so a recycled holder always carries them
        // along with its new item.
        holder.bind(getItem(position), followAction, userHomeAction);
    }
}
