package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the users that match the search keyword; the page key is an item offset.
 */
public class UserDataSource extends BasePageViewModel<UserMainPageInfo, Integer> {

    public String keyword;

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<UserMainPageInfo> users) {
        return offset + users.size();
    }

    /** Drops the users of the last keyword and loads the first page of the new one. */
    public void setSearchKeyword(String keyword) {
        this.keyword = keyword;
        reset();
        refresh();
    }

    @Override
    public void loadPage(Integer offset, int rows, PageCallback<UserMainPageInfo> callback) {
        if (StringUtils.isEmpty(keyword)) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        MomentApi.getInstance().search(keyword, 2, offset, rows, "vallenix.feeds.search.user")
                .subscribe(new BaseRspObserver<List<RecommendInfo>>() {
                    @Override
                    public void onValue(@NonNull List<RecommendInfo> results) {
                        // Only user results (type 2) are listed here.
                        List<UserMainPageInfo> users = new ArrayList<>();
                        for (RecommendInfo result : results) {
                            if (result.getType() == 2) {
                                users.add(result.getData(UserMainPageInfo.class));
                            }
                        }
                        callback.onSuccess(users);
                    }

                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
