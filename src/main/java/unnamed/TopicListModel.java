package unnamed;

import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The topics offered by the topic picker, a page at a time (the key is an item offset); search
 * narrows them to the topics whose name holds the keyword.
 */
public class TopicListModel extends BasePageViewModel<Topic, Integer> {

    public String keyword = "";

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<Topic> newItems) {
        return offset + newItems.size();
    }

    @Override
    public void loadPage(Integer offset, int rows, PageCallback<Topic> callback) {
        MomentApi.getInstance().getTopics(keyword, offset, rows).subscribe(new ApiObserver<BaseRsp<List<Topic>>>() {
            @Override
            public void onNext(BaseRsp<List<Topic>> rsp) {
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

    public void loadMore(boolean retry) {
        loadNextPage(retry);
    }

    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        refresh();
    }
}
