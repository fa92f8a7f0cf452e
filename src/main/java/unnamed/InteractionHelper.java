package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * Likes and favours (collects) a community object: an article (type 1), comment (2), post (3) or
 * question (5). Each request reports through its live data: 0 while running, 1 when the server
 * took it (data: the new state), 2 when it failed (message: why). A screen asks for a fresh live
 * data (reset true) before it observes, so an old result is not delivered again.
 */
public class InteractionHelper {

    public MutableLiveData<LikeResult> likeLiveData = new MutableLiveData<>();
    public MutableLiveData<LikeResult> favorLiveData = new MutableLiveData<>();

    public LiveData<LikeResult> getLikeLiveData(boolean reset) {
        if (reset) {
            likeLiveData = new MutableLiveData<>();
        }
        return likeLiveData;
    }

    public LiveData<LikeResult> getFavorLiveData(boolean reset) {
        if (reset) {
            favorLiveData = new MutableLiveData<>();
        }
        return favorLiveData;
    }

    /**
     * Likes the object, or takes the like back when liked is true (the state it has now).
     */
    public void like(boolean liked, long id, int type, long reqId, String pageId) {
        send(likeLiveData, MomentApi.getInstance().like(id, type, !liked, reqId, pageId), !liked);
    }

    /**
     * Favours the object, or takes the favour back when favored is true.
     */
    public void favor(boolean favored, long id, int type, long reqId, String pageId) {
        send(favorLiveData, MomentApi.getInstance().favor(id, type, !favored, reqId, pageId), !favored);
    }

    public static void send(MutableLiveData<LikeResult> liveData, ApiObservable<BaseRsp<Boolean>> request, boolean newState) {
        MutableLiveData<LikeResult> target = liveData;
        target.setValue(new LikeResult(0));
        request.subscribe(new ApiObserver<BaseRsp<Boolean>>() {
            @Override
            public void onNext(BaseRsp<Boolean> rsp) {
                if (rsp.isSuccess() && Boolean.TRUE.equals(rsp.getData())) {
                    target.postValue(new LikeResult(1, null, newState));
                } else {
                    target.postValue(new LikeResult(2, rsp.getMsg(), null));
                }
            }

            @Override
            public void onError(Throwable e) {
                target.postValue(new LikeResult(2, e.getMessage(), null));
            }
        });
    }

    // The same calls under the other names the screens use.

    public LiveData<LikeResult> getLikeResult(boolean reset) {
        return getLikeLiveData(reset);
    }

    public LiveData<LikeResult> getLikeLive(boolean reset) {
        return getLikeLiveData(reset);
    }

    public LiveData<LikeResult> getLiveData(boolean reset) {
        return getLikeLiveData(reset);
    }

    public LiveData<LikeResult> likeState(boolean reset) {
        return getLikeLiveData(reset);
    }

    public LiveData<LikeResult> getFavorResult(boolean reset) {
        return getFavorLiveData(reset);
    }

    public LiveData<LikeResult> favorState(boolean reset) {
        return getFavorLiveData(reset);
    }

    public void requestLike(boolean liked, long id, int type, long reqId, String pageId) {
        like(liked, id, type, reqId, pageId);
    }

    public void toggleLike(boolean liked, long id, int type, long reqId, String pageId) {
        like(liked, id, type, reqId, pageId);
    }

    public void submitLike(boolean liked, long id, int type, long reqId, String pageId) {
        like(liked, id, type, reqId, pageId);
    }

    public void requestFavor(boolean favored, long id, int type, long reqId, String pageId) {
        favor(favored, id, type, reqId, pageId);
    }

    public void toggleFavor(boolean favored, long id, int type, long reqId, String pageId) {
        favor(favored, id, type, reqId, pageId);
    }
}
