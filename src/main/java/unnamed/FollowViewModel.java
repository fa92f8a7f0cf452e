/*
 * Paging passes the stored userId to MomentApi.listUserColumns. Following works differently:
 * toggleFollow picks the follow or unfollow endpoint from the relation's current state, pushes
 * LikeResult(0) into the shared followLiveData, and sends the form POST, whose reply goes to
 * FollowResultObserver together with that same LiveData and relation.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * Follows and unfollows users (toggleFollow, getFollowState); built with Params for a user, it
 * also pages the columns that user follows (the follows tab's column list), the key being how
 * many have been loaded.
 */
public class FollowViewModel extends OffsetPageViewModel<Column> {

    /** Builds the view model for the user whose followed columns it lists. */
    public static class Params implements ViewModelProviderFactory.ViewModelFactory {
        public final long userId;

        public Params(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FollowViewModel(userId);
        }
    }

    public final long userId;

    public FollowViewModel() {
        // The no-argument constructor stores userId 0, which listPage then sends as is.
        this(0);
    }

    public FollowViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    protected ApiObservable<BaseRsp<List<Column>>> listPage(long offset, int rows) {
        // offset is how many columns are already loaded and rows is the page size; both pass
        // straight through to the API.
        return MomentApi.getInstance().listUserColumns(userId, offset, rows);
    }

    public ValueLiveData<LikeResult> followLiveData = new ValueLiveData<>();

    public ValueLiveData<LikeResult> getFollowState(boolean initState) {
        // When initState is true, the value is replaced with LikeResult(-1) before returning,
        // overwriting any result left from an earlier request.
        if (initState) {
            followLiveData.setValue(new LikeResult(-1));
        }
        return this.followLiveData;
    }

    public void toggleFollow(UserRelation data) {
        // The endpoint depends only on data.isFollow() at call time: a followed user gets
        // unfollow, anyone else gets follow.
        if (data.isFollow()) {
            postFollowRequest(data, followLiveData, "/user/unfollow");
        } else {
            postFollowRequest(data, followLiveData, "/user/follow");
        }
    }


    public final void postFollowRequest(UserRelation relation, ValueLiveData<LikeResult> liveData, String uri) {
        BaseForm form = new BaseForm();
        // The only form field is ownerId, set to the relation's target id.
        form.addParam("ownerId", relation.getTargetId());
        executeFollowRequest(relation, liveData, form, uri);
    }


    public final void executeFollowRequest(Object relation, ValueLiveData<LikeResult> liveData, BaseForm form, String uri) {
        // LikeResult(0) is pushed before the request is built, so observers see a change before
        // any reply arrives.
        liveData.updateValue(new LikeResult(0));
        ApiRequests.defer(() -> ApiRequests.postForm(ApiUrls.build(uri), form, "{}", Boolean.class))
                .subscribe(new FollowResultObserver(liveData, relation));
    }
}
