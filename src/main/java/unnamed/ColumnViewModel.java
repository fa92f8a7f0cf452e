package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the users that one user follows, from the first on; the key is how many have been loaded.
 * (The follows tab shows them by default; its other list, the columns followed, is
 * FollowViewModel's.)
 */
public class ColumnViewModel extends BasePageViewModel<FollowItem, Long> {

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
    public Long getInitialKey() {
        return 0L;
    }

    @Override
    public void loadPage(Long offset, int rows, PageCallback<FollowItem> callback) {
        MomentApi.getInstance().listUserFollows(userId, offset == null ? 0 : offset, rows)
                .subscribe(new SimpleObserver<BaseRsp<List<FollowItem>>>() {
                    @Override
                    public void onNext(BaseRsp<List<FollowItem>> rsp) {
                        super.onNext(rsp);
                        callback.onSuccess(rsp.getData() != null ? rsp.getData() : new ArrayList<>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    @Override
    public Long getNextKey(Long offset, List<FollowItem> items) {
        return (offset == null ? 0 : offset) + (items == null ? 0 : items.size());
    }
}
