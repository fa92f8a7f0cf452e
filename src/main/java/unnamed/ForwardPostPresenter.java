/*
 * Runs a forward request and publishes its progress as CommunityLoader.Result values on one
 * LiveData: a sending state first, then either the returned post or a failure message. A response
 * that is unsuccessful or has no data fails the same way as a network error, and the fixed 转发失败
 * text stands in when the server gives no message.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.forward.ForwardPostRequest;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

/**
 * Sends a forward and reports it through getForwardState(): 0 while it is sent, 1 done (with the
 * new post as data), 2 failed (with the message to show).
 */
public class ForwardPostPresenter {

    public final MutableLiveData<CommunityLoader.Result> forwardState = new MutableLiveData<>();

    public MutableLiveData<CommunityLoader.Result> getForwardState() {
        return forwardState;
    }

    public void forward(ForwardPostRequest request) {
        // Set before subscribing, so observers see state 0 before any answer can replace it.
        forwardState.setValue(new CommunityLoader.Result(0, null, null));
        MomentApi.getInstance().forwardPost(request).subscribe(new ApiObserver<BaseRsp<Post>>() {
            @Override
            public void onData(BaseRsp<Post> rsp) {
                // A success flag with null data still fails, e.g. isSuccess true and getData null
                // gives state 2.
                if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                    forwardState.setValue(new CommunityLoader.Result(1, rsp.getData(), null));
                } else {
                    String msg = rsp != null ? rsp.getMsg() : null;
                    forwardState.setValue(new CommunityLoader.Result(2, null, StringUtils.isEmpty(msg) ? "转发失败" : msg));
                }
            }

            @Override
            public void onFailed(ApiException e) {
                forwardState.setValue(new CommunityLoader.Result(2, null, "转发失败"));
            }
        });
    }
}
