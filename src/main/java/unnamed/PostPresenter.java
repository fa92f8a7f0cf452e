package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the posts that match the search keyword; the page key is an item offset.
 */
public class PostPresenter extends BasePageViewModel<Post, Integer> {

    public String keyword;

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<Post> posts) {
        return offset + posts.size();
    }

    /** Drops the results of the last keyword and loads the first page of the new one. */
    public void search(String keyword) {
        this.keyword = keyword;
        reset();
        refresh();
    }

    @Override
    public void loadPage(Integer offset, int rows, PageCallback<Post> callback) {
        // Without a keyword the list stays empty and nothing is asked.
        if (StringUtils.isEmpty(keyword)) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        MomentApi.getInstance().search(keyword, 3, offset, rows, "vallenix.feeds.search.quanzi")
                .subscribe(new BaseRspObserver<List<RecommendInfo>>() {
                    @Override
                    public void onValue(@NonNull List<RecommendInfo> results) {
                        // Only post results (type 3) are listed here.
                        List<Post> posts = new ArrayList<>();
                        for (RecommendInfo result : results) {
                            if (result.getType() == 3) {
                                posts.add(result.getData(Post.class));
                            }
                        }
                        callback.onSuccess(posts);
                    }

                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
