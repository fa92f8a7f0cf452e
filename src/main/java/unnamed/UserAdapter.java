/*
 * Rows are built and bound here, while paging is left to the PageLoader given to the base class.
 * The adapter never calls its two predicates itself; it only passes them on to each row's holder,
 * so what following or opening a user does is set by whoever constructs the adapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.search.user.SearchUsersViewHolder;

/**
 * A paged list of found users, one SearchUsersViewHolder a row, with its follow and open actions.
 */
public class UserAdapter extends BaseItemAdapter<UserMainPageInfo, SearchUsersViewHolder> {

    public final ArticlePredicate<UserMainPageInfo, Boolean> followPredicate;
    public final ArticlePredicate<UserMainPageInfo, Boolean> clickPredicate;

    public UserAdapter(PageLoader pageLoader, ArticlePredicate<UserMainPageInfo, Boolean> followPredicate,
                       ArticlePredicate<UserMainPageInfo, Boolean> clickPredicate) {
        super(pageLoader);
        this.followPredicate = followPredicate;
        this.clickPredicate = clickPredicate;
    }

    @Override
    public SearchUsersViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchUsersViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull SearchUsersViewHolder holder, int position) {
        // Both predicates go to every row together with that row's user, handed over again on each
        // bind.
        holder.bind(getItem(position), followPredicate, clickPredicate);
    }
}
