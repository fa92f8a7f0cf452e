package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * Pages the users that one user follows, from the first on; the key is how many have been loaded.
 * (The follows tab shows them by default; its other list, the columns followed, is
 * FollowViewModel's.)
 */
public class ColumnViewModel extends OffsetPageViewModel<FollowItem> {

    /** Builds the view model for the user whose follows it lists. */
    public static class Params implements ViewModelProviderFactory.ViewModelFactory {
        public final long userId;

        public Params(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ColumnViewModel(userId);
        }
    }

    public final long userId;

    public ColumnViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    protected ApiObservable<BaseRsp<List<FollowItem>>> listPage(long offset, int rows) {
        return MomentApi.getInstance().listUserFollows(userId, offset, rows);
    }
}
