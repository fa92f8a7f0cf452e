package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * Deletes posts of a feed (pageId names the feed to the server). The result goes through its live
 * data as InteractionHelper's do: 0 while running, 1 done (data: the post), 2 failed (message: why).
 */
public class FeedRequester {

    public final String pageId;
    public MutableLiveData<LikeResult> result = new MutableLiveData<>();

    public FeedRequester(String pageId) {
        this.pageId = pageId;
    }

    public LiveData<LikeResult> getResult(boolean reset) {
        if (reset) {
            result = new MutableLiveData<>();
        }
        return result;
    }

    public void deletePost(Post post) {
        MutableLiveData<LikeResult> target = result;
        target.setValue(new LikeResult(0));
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L;
        MomentApi.getInstance().deletePost(post.getId(), reqId, pageId).subscribe(new ApiObserver<BaseRsp<Boolean>>() {
            @Override
            public void onNext(BaseRsp<Boolean> rsp) {
                if (rsp.isSuccess() && Boolean.TRUE.equals(rsp.getData())) {
                    target.postValue(new LikeResult(1, null, post));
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
}
