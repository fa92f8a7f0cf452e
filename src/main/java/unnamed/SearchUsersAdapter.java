/*
 * Lists user search results in a paged adapter. Each row is bound with its user and the two
 * callbacks supplied at construction: one for follow and one for unfollow.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.search.user.SearchUsersViewHolder;

public class SearchUsersAdapter extends BaseItemAdapter<UserMainPageInfo, SearchUsersViewHolder> {
  
    /**
     * Both callbacks are passed unchanged to every row's bind; the adapter itself never calls
     * them.
     */
    public final ArticlePredicate<UserMainPageInfo, Boolean> followListener;
    public final ArticlePredicate<UserMainPageInfo, Boolean> unfollowListener;

    public SearchUsersAdapter(BaseItemAdapter.PageLoader pageLoader, ArticlePredicate<UserMainPageInfo, Boolean> followListener, ArticlePredicate<UserMainPageInfo, Boolean> unfollowListener) {
        super(pageLoader);
        this.followListener = followListener;
        this.unfollowListener = unfollowListener;
    }

    @Override
    public SearchUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchUsersViewHolder(parent);
    }

    @Override
    public void setPageState(PageState<UserMainPageInfo> pageState) {
        super.setPageState(pageState);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUsersViewHolder holder, int position) {
        // The same two callback objects go to every row, so behaviour for a particular user must
        // come from the user argument passed to them.
        holder.bind(this.getItem(position), this.followListener, this.unfollowListener);
    }

}
