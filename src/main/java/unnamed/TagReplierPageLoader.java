/*
 * Pages through a tag's repliers by score. Each request sends the score to start from and a row
 * count, and the next key comes from the last replier received.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The repliers of one tag, best first; each next page starts below the score of the last replier
 * loaded (the first page from 0, the top).
 */
public class TagReplierPageLoader extends BasePageViewModel<UserInfo, Double> {

    public final int tagId;

    public TagReplierPageLoader(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public Double getInitialKey() {
        return 0d;
    }

    @Override
    public Double getNextKey(Double score, List<UserInfo> newItems) {
        // An empty page keeps the key, so a later load asks from the same score again; a page
        // ending on score 87.5 makes the next request start at 87.5.
        return newItems.isEmpty() ? score : newItems.get(newItems.size() - 1).getScore();
    }

    @Override
    public void loadPage(Double score, int rows, PageCallback<UserInfo> callback) {
        MomentApi.getInstance().getTagRepliers(tagId, score, rows).subscribe(new ApiObserver<BaseRsp<List<UserInfo>>>() {
            @Override
            public void onNext(BaseRsp<List<UserInfo>> rsp) {
                // A failed response, or one with no data, becomes an error carrying the server's
                // message.
                if (rsp.isSuccess() && rsp.getData() != null) {
                    callback.onSuccess(rsp.getData());
                } else {
                    callback.onError(new IllegalStateException(rsp.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }
}
