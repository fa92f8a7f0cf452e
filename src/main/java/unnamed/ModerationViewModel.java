package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Deletes a community comment and blocks a comment's sender. Each request reports through its live
 * data as InteractionHelper's do: 0 while running, 1 when the server took it, 2 when it failed. A
 * screen asks for a fresh live data (reset true) before it observes, so an old result is not
 * delivered again.
 */
public class ModerationViewModel {

    public final String pageId;
    public MutableLiveData<LikeResult> deleteLiveData = new MutableLiveData<>();
    public MutableLiveData<LikeResult> blockLiveData = new MutableLiveData<>();

    public ModerationViewModel(String pageId) {
        this.pageId = pageId;
    }

    public LiveData<LikeResult> deleteState(boolean reset) {
        if (reset) {
            deleteLiveData = new MutableLiveData<>();
        }
        return deleteLiveData;
    }

    public LiveData<LikeResult> blockState(boolean reset) {
        if (reset) {
            blockLiveData = new MutableLiveData<>();
        }
        return blockLiveData;
    }

    /** Deletes the comment (its replies go with it). */
    public void requestDelete(long commentId, String pageId, long reqId) {
        InteractionHelper.send(deleteLiveData, MomentApi.getInstance().deleteComment(commentId, reqId, pageId), true);
    }

    /** Puts the user on the black list: their posts and comments no longer show. */
    public void requestBlock(long userId) {
        InteractionHelper.send(blockLiveData, MomentApi.getInstance().addToBlackList(userId), true);
    }
}
