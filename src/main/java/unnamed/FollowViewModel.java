package unnamed;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.network.form.BaseForm;

public class FollowViewModel extends BaseViewModel {

    public uv<LikeResult> followLiveData = new uv<>();

    /**
     * With initState true, the state is reset to LikeResult(-1) before the same live data is
     * returned.
     */
    public uv<LikeResult> getFollowState(boolean initState) {
        if (initState) {
            followLiveData.p(new LikeResult(-1));
        }
        return this.followLiveData;
    }

    public void toggleFollow(UserRelation data) {
        // The endpoint depends on the current relation: a followed user is unfollowed, anyone else
        // is followed.
        if (data.isFollow()) {
            postFollowRequest(data, followLiveData, "/user/unfollow");
        } else {
            postFollowRequest(data, followLiveData, "/user/follow");
        }
    }


    public final void postFollowRequest(UserRelation relation, uv<LikeResult> liveData, String uri) {
        BaseForm form = new BaseForm();
        form.addParam("ownerId", relation.getTargetId());
        executeFollowRequest(relation, liveData, form, uri);
    }


    public final void executeFollowRequest(Object relation, uv<LikeResult> liveData, BaseForm form, String uri) {
        // LikeResult(0) is pushed before the request starts. FollowResultObserver then gets the
        // result along with the original relation.
        liveData.m(new LikeResult(0));
        ApiRequests.defer(() -> (Boolean) ApiRequests.postForm(ApiUrls.build(uri), form, "{}", Boolean.class))
                .subscribe(new FollowResultObserver(liveData, relation));
    }
}
