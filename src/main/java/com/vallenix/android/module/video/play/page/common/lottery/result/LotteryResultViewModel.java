/*
 * Pages the lottery result list by offset. Key 0 zips the lottery result request with the first
 * award-user page, posts the result to awardLiveData and places it first; later keys fetch award
 * users only. getNextKey leaves the result item out of the offset so later pages line up with the
 * award-user list. Only HTTP errors reach callback.onFail here.
 */
package com.vallenix.android.module.video.play.page.common.lottery.result;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BasePageViewModel;
import unnamed.LotteryService;
import unnamed.ObservableValue;
import unnamed.PageCallback;

public class LotteryResultViewModel extends BasePageViewModel<BaseData, Integer> {

    public final long episodeId;
    public final long bizId;
    public final int bizType;
    public final long userId;
    /**
     * Receives the lottery result from the first-page load; LotteryResultDialog observes it to
     * draw the win state.
     */
    public final ObservableValue<LotteryRsp> awardLiveData = new ObservableValue<>();

    public LotteryResultViewModel(long episodeId, long bizId, int bizType, long userId) {
        this.episodeId = episodeId;
        this.userId = userId;
        this.bizType = bizType;
        this.bizId = bizId;
    }

    public ObservableValue<LotteryRsp> getAwardLiveData() {
        return awardLiveData;
    }

    @Override
    public Integer getInitialKey() {
        // Key 0 selects the zipped first-page request in loadPage.
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<BaseData> lastList) {
        // The next key is an offset. For example, key 20 followed by a 20-item list gives 40, and
        // a null list keeps the same key. The lottery result ahead of the first page is not counted.
        if (lastList == null) {
            return key;
        }
        int count = lastList.size();
        // For example, a first page of the result plus 20 users holds 21 items and gives 0 + 20 =
        // 20. If the result was null, the first item is an award user, so all items count.
        if (key == 0 && !lastList.isEmpty() && lastList.get(0) instanceof LotteryRsp) {
            count--;
        }
        return key + count;
    }

    @Override
    public void loadPage(Integer key, int pageSize, PageCallback<BaseData> callback) {
        ApiObservable<List<BaseData>> observable;
        if (key == 0) {
            // The first page also carries the lottery result ahead of the award users
            observable = ApiObservable.zip(LotteryService.getInstance().getLotteryResult(episodeId, bizId, bizType, userId),
                    LotteryService.getInstance().listAwardUsers(episodeId, userId, bizId, bizType, key, pageSize),
                    (lotteryResultRsp, awardUsers) -> {
                        List<BaseData> items = new ArrayList<>();
                        // A null result posts nothing and leaves the first page holding award
                        // users only.
                        if (lotteryResultRsp.getData() != null) {
                            awardLiveData.postValue(lotteryResultRsp.getData());
                            items.add(lotteryResultRsp.getData());
                        }
                        if (awardUsers.getData() != null) {
                            items.addAll(awardUsers.getData());
                        }
                        return items;
                    });
        } else {
            // A null data list becomes an empty list, so the callback always receives a list;
            // copying also widens the element type to BaseData.
            observable = LotteryService.getInstance().listAwardUsers(episodeId, userId, bizId, bizType, key, pageSize).map(rsp -> rsp.getData() == null ? new ArrayList<BaseData>() : new ArrayList<BaseData>(rsp.getData()));
        }
        observable.subscribe(new BaseApiObserver<List<BaseData>>() {
            @Override
            public void onHttpError(int errorCode, Throwable e) {
                super.onHttpError(errorCode, e);
                callback.onFail(e);
            }

            @Override
            public void onResult(@NonNull List<BaseData> rsp) {
                callback.onSuccess(rsp);
            }
        });
    }

}
