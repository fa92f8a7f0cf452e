/*
 * Loads solution episodes for batches of questions and tracks how many free trials the user has
 * left. loadQuestionEpisodes fetches, for each question id, a map from episode type to Episode,
 * and getEpisode later reads that map back through the inherited getData. requestFreeTrial fetches
 * the trial count, and trialRequest keeps a second fetch from starting while one is pending.
 * useTrial lowers the stored count as trials are spent.
 */
package com.vallenix.android.question.common.viewmodel;

import com.vallenix.android.business.ke.Api;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import unnamed.ApiClientManager;
import unnamed.ApiHostSpec;
import unnamed.BatchLoadViewModel;
import unnamed.IdJoiner;
import unnamed.VipApiProvider;
import unnamed.ic;
import unnamed.z13;

public class SolutionVideoViewModel extends BatchLoadViewModel<Long, Map<Integer, Episode>> {

    public ic<Integer> trialCountData = new ic<>();
    /**
     * Set when a trial fetch starts and cleared on a success with data or on failure; while it is
     * non-null, requestFreeTrial returns at once.
     */
    public z13 trialRequest;

    public void useTrial() {
        // There is nothing to lower until requestFreeTrial has stored a count.
        if (trialCountData.a() == null) {
            return;
        }
        // The count is floored at zero, so 2 becomes 1 and 0 stays 0.
        int count = trialCountData.a() - 1;
        if (count < 0) {
            count = 0;
        }
        trialCountData.a(count);
    }

    public ic<Integer> getTrialCountLiveData() {
        return trialCountData;
    }

    @Override
    public z13<Map<Long, Map<Integer, Episode>>> loadQuestionEpisodes(List<Long> questionIds) {
        // All ids go into one request together with the inherited course value; a response that is
        // not a success becomes an ApiException instead of data.
        Api questionApi = ApiClientManager.getInstance()
                .getApi(ApiHostSpec.of("gwy"), Api.class);
        return questionApi
                .questionEpisode(course, IdJoiner.join(questionIds))
                .flatMap(response -> {
                    if (!response.isSuccess()) {
                        throw new ApiException("error code");
                    }
                    return z13.just(response.getData());
                });
    }

    public Episode getEpisode(long questionId, int type) {
        Map<Integer, Episode> episodeMap = getData(questionId);
        // This question has no entry yet; a type missing from the map also gives null.
        if (episodeMap == null) {
            return null;
        }
        return episodeMap.get(type);
    }

    public synchronized void requestFreeTrial(int taskId) {
        if (trialRequest != null) {
            return;
        }
        // Once a count is stored, no further fetch is made.
        if (trialCountData.a() != null) {
            return;
        }
        // Both the subscription and the callbacks run on the io scheduler, so the count is written
        // from a background thread.
        trialRequest = VipApiProvider.getApi().freeTrialInfo(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        trialRequest.subscribe(new ApiObserver<BaseRsp<FreeTrialInfo>>() {
            @Override
            public void onSuccess(BaseRsp<FreeTrialInfo> freeTrialInfoBaseRsp) {
                // A non-success response or missing data leaves both the count and trialRequest as
                // they were.
                if (!freeTrialInfoBaseRsp.isSuccess()) {
                    return;
                }
                FreeTrialInfo info = freeTrialInfoBaseRsp.getData();
                if (info == null) {
                    return;
                }
                int trialCount = info.getTrialCount(1);
                trialCountData.a(trialCount);
                trialRequest = null;
            }

            @Override
            public void onFailed(ApiException e) {
                super.onFailed(e);
                trialRequest = null;
            }
        });
    }
}
