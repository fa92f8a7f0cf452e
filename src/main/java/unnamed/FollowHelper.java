package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * Follows a comment's sender and deletes a comment, for the screen of pageId. Each request reports
 * through its live data as InteractionHelper's do: 0 while running, 1 done, 2 failed (message: why).
 */
public class FollowHelper {

    public final String pageId;
    public MutableLiveData<LikeResult> followLiveData = new MutableLiveData<>();
    public MutableLiveData<LikeResult> deleteLiveData = new MutableLiveData<>();

    public FollowHelper(String pageId) {
        this.pageId = pageId;
    }

    public LiveData<LikeResult> followState(boolean reset) {
        if (reset) {
            followLiveData = new MutableLiveData<>();
        }
        return followLiveData;
    }

    public LiveData<LikeResult> deleteState(boolean reset) {
        if (reset) {
            deleteLiveData = new MutableLiveData<>();
        }
        return deleteLiveData;
    }

    public void follow(long userId) {
        InteractionHelper.send(followLiveData, MomentApi.getInstance().followUser(userId), true);
    }

    public void deleteComment(long commentId, String pageId, long reqId) {
        InteractionHelper.send(deleteLiveData, MomentApi.getInstance().deleteComment(commentId, reqId, pageId), true);
    }
}
