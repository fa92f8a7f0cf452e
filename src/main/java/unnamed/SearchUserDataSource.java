package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.create.at.AtUserList;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The users that can be mentioned whose name holds keyword (an empty one: the server's default
 * choice), a page at a time by offset. The first page brings both parts of the list, each under
 * its title; later pages continue the second part.
 */
public class SearchUserDataSource extends BasePageViewModel<BaseData, Integer> {

    public String keyword;
    /** Users (titles not counted) loaded so far. */
    public int loadedUsers;

    public SearchUserDataSource(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<BaseData> newItems) {
        return loadedUsers;
    }

    @Override
    public void loadPage(Integer offset, int rows, PageCallback<BaseData> callback) {
        MomentApi.getInstance().getAtUsers(keyword, offset, rows).subscribe(new ApiObserver<BaseRsp<AtUserList>>() {
            @Override
            public void onNext(BaseRsp<AtUserList> rsp) {
                if (!rsp.isSuccess()) {
                    callback.onError(new IllegalStateException(rsp.getMsg()));
                    return;
                }
                List<BaseData> items = new ArrayList<>();
                AtUserList list = rsp.getData();
                if (offset == 0) {
                    loadedUsers = 0;
                }
                if (list != null) {
                    if (offset == 0) {
                        addPart(items, 1, list.firstPartUsers);
                    }
                    addPart(items, offset == 0 ? 2 : 0, list.secondPartUsers);
                }
                callback.onSuccess(items);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    /** Adds the users of a part, under its title when part is 1 or 2 and there are any. */
    public final void addPart(List<BaseData> items, int part, List<UserMainPageInfo> users) {
        if (users == null || users.isEmpty()) {
            return;
        }
        if (part > 0) {
            items.add(new UserListTab.Section(part));
        }
        items.addAll(users);
        loadedUsers += users.size();
    }

    public void loadMore(boolean retry) {
        loadNextPage(retry);
    }

    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        refresh();
    }
}
