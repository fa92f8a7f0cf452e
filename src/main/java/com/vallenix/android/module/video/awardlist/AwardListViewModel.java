/*
 * Feeds the award list page controller with pages keyed by a running record offset. Paging starts
 * at offset 0, and each load asks LotteryService for pageSize records from that offset. Results or
 * failures are passed to the page callback. The next key adds the number of records received, so
 * an offset of 0 with 20 records gives 20, and a null list keeps the same key.
 */
package com.vallenix.android.module.video.awardlist;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.LotteryService;
import unnamed.PageCallback;

public class AwardListViewModel extends BasePageViewModel<LotteryRsp.UserAwardDetail, Integer> {
    @Override
    public Integer getInitKey() {
        return 0;
    }

    @Override
    public void loadData(Integer offset, int pageSize, final PageCallback<LotteryRsp.UserAwardDetail> pageCallback) {
        LotteryService.getInstance().getUserAwards(offset, pageSize).subscribe(new BaseRspObserver<List<LotteryRsp.UserAwardDetail>>() {
            @Override
            public void onFailed(int code, Throwable th) {
                // Keeps the base observer's failure handling, then reports the error so the pager
                // can show its failure state.
                super.onFailed(code, th);
                pageCallback.onFail(th);
            }

            @Override
            public void onSuccess(@NonNull List<LotteryRsp.UserAwardDetail> list) {
                pageCallback.onSuccess(list);
            }
        });
    }

    @Override
    public Integer getNextKey(Integer num, List<LotteryRsp.UserAwardDetail> list) {
        return Integer.valueOf(num.intValue() + (list == null ? 0 : list.size()));
    }
}
