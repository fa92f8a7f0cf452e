/*
 * Pages a recommendation feed of articles and posts keyed by a score cursor, and falls back to
 * default follow items when the first page is empty. loadPage fetches recommendations, keeps two
 * item types and hands them to the page callback. getNextKey then takes the last item's score as
 * the cursor for the next request. The fallback response is published through followResult, which
 * views observe via getFollowLiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;
import com.vallenix.android.moment.home.collects.data.DefaultFollowResp;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

public class FollowRecommendViewModel extends BasePageViewModel<BaseData, Long> {

    public MutableLiveData<DefaultFollowResp<List<DefaultFollowItemData>>> followResult = new MutableLiveData<>();

    public LiveData<DefaultFollowResp<List<DefaultFollowItemData>>> getFollowLiveData() {
        return followResult;
    }

    @Override
    public Long getInitialKey() {
        // A null key marks the first page; loadPage relies on it to decide whether to fetch
        // default follows.
        return null;
    }

    @Override
    public Long getNextKey(Long cursor, List<BaseData> items) {
        // An empty page stops paging by returning no key.
        if (StringUtils.isEmpty(items)) {
            return null;
        }
        // The last item's score is the next cursor; if that item is neither an Article nor a Post,
        // paging stops even when earlier items qualify.
        BaseData baseData = items.get(items.size() - 1);
        if (baseData instanceof Article) {
            return ((Article) baseData).getScore();
        } else if (baseData instanceof Post) {
            return ((Post) baseData).getScore();
        }
        return null;
    }

    @Override
    public void loadPage(Long current, int rows, PageCallback<BaseData> callback) {
        MomentApi.getInstance()
                .listRecommends(rows, current)
                .onErrorResumeNext((Throwable e) -> ApiObservable.just(new BaseRsp<>()))
                .<DefaultFollowResp<List<DefaultFollowItemData>>>flatMap(rsp -> {
                    List<RecommendInfo> data = rsp.getData();
                    List<BaseData> result = new ArrayList<>();
                    for (int i = 0; data != null && i < data.size(); i++) {
                        RecommendInfo recommendInfo = data.get(i);
                        // Type 3 is read as a Post and type 1 as an Article; any other type is
                        // dropped.
                        if (recommendInfo.getType() == 3) {
                            result.add(recommendInfo.getData(Post.class));
                        } else if (recommendInfo.getType() == 1) {
                            result.add(recommendInfo.getData(Article.class));
                        }
                    }

                    // Only an empty first page fetches default follows; otherwise the items go to
                    // the callback at once and a DefaultFollowResp built with true is emitted
                    // instead.
                    if (current == null && result.isEmpty()) {
                        return MomentApi.getInstance().getDefaultFollows();
                    } else {
                        callback.onLoaded(result);
                        return ApiObservable.just(new DefaultFollowResp<>(true));
                    }
                })
                .onErrorResumeNext((Throwable e) -> ApiObservable.just(new DefaultFollowResp<>()))
                .subscribe(new SimpleObserver<DefaultFollowResp<List<DefaultFollowItemData>>>() {
                    @Override
                    public void onNext(DefaultFollowResp<List<DefaultFollowItemData>> data) {
                        // A hidden response stops here, without touching the callback or
                        // followResult.
                        if (data.isHide()) {
                            return;
                        }
                        List<DefaultFollowItemData> followList = data.getData();
                        // On this path the paging callback gets an empty page followed by a
                        // failure before the follow list is posted.
                        callback.onLoaded(new ArrayList<>());
                        callback.onFailed(new Exception());
                        if (StringUtils.isNotEmpty(followList)) {
                            DefaultFollowItemData topAddItemData = new DefaultFollowItemData();
                            topAddItemData.setLocalViewType(1);

                            DefaultFollowItemData bottomAddItemData = new DefaultFollowItemData();
                            bottomAddItemData.setLocalViewType(2);

                            // Marker items of local view type 1 and 2 go at the start and end of a
                            // non-empty list, so three follows become five entries; an empty list
                            // gets no markers.
                            followList.add(0, topAddItemData);
                            followList.add(bottomAddItemData);

                        }

                        // postValue may be called from any thread; a response with an empty or
                        // null list is posted as well.
                        followResult.postValue(data);

                    }
                });
    }


}
