package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * Pages the fans of one user, from the first on; the key is how many have been loaded.
 */
public class UserFansViewModel extends OffsetPageViewModel<FollowItem> {

    /** Builds the view model for the user whose fans it lists. */
    public static class Params implements ViewModelProviderFactory.ViewModelFactory {
        public final long userId;

        public Params(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new UserFansViewModel(userId);
        }
    }

    public final long userId;

    public UserFansViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    protected ApiObservable<BaseRsp<List<FollowItem>>> listPage(long offset, int rows) {
        return MomentApi.getInstance().listUserFans(userId, offset, rows);
    }
}
