package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserColumnsViewHolder;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;

/**
 * The rows of a follows list, which holds either columns or users: a column opens its articles
 * (columnAction) and its button follows or unfollows it (interestAction); a user has a follow
 * button (followAction) and leads to their home page (userHomeAction).
 */
public class ColumnAdapter extends BaseItemAdapter<Object, RecyclerView.ViewHolder> {

    public static final int TYPE_COLUMN = 1;

    public static final int TYPE_USER = 2;

    public final ArticlePredicate<Column, Boolean> columnAction;

    public final ArticlePredicate<FollowItem, Boolean> followAction;

    public final ArticlePredicate<FollowItem, Boolean> userHomeAction;

    public final ArticlePredicate<Column, Boolean> interestAction;

    public ColumnAdapter(PageLoader pageLoader, ArticlePredicate<Column, Boolean> columnAction,
                         ArticlePredicate<FollowItem, Boolean> followAction,
                         ArticlePredicate<FollowItem, Boolean> userHomeAction,
                         ArticlePredicate<Column, Boolean> interestAction) {
        super(pageLoader);
        this.columnAction = columnAction;
        this.followAction = followAction;
        this.userHomeAction = userHomeAction;
        this.interestAction = interestAction;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == VIEW_TYPE_LOAD_STATE) {
            return type;
        }
        return getItem(position) instanceof Column ? TYPE_COLUMN : TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_COLUMN ? new UserColumnsViewHolder(parent) : new UserFollowsViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof Column) {
            Column column = (Column) item;
            // The row's position, so that a change of the column redraws just this row.
            column.setLocalPositionInAdapter(position);
            ((UserColumnsViewHolder) holder).bind(column, columnAction, interestAction);
        } else {
            ((UserFollowsViewHolder) holder).bind((FollowItem) item, followAction, userHomeAction);
        }
    }
}
