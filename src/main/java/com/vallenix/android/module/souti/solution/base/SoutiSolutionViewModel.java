package com.vallenix.android.module.souti.solution.base;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.ShareConfig;
import com.vallenix.android.module.souti.solution.api.SoutiSolutionApis;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ApiFactory;
import unnamed.BaseViewModel;
import unnamed.AppServiceUrls;

/**
 * The search result a solution screen shows, the question on screen, and whether sharing is open
 * (the server's share config).
 */
public class SoutiSolutionViewModel extends BaseViewModel {

    public final MutableLiveData<SearchQuestionRsp> searchResult = new MutableLiveData<>();
    public SearchQuestion question;
    public ShareConfig shareConfig;

    public static SoutiSolutionApis api() {
        return ApiFactory.getInstance().create(AppServiceUrls.getBaseUrl(), SoutiSolutionApis.class);
    }

    public MutableLiveData<SearchQuestionRsp> getSearchResult() {
        return searchResult;
    }

    /** The same result, under the name the result pages read it by. */
    public MutableLiveData<SearchQuestionRsp> getResultData() {
        return searchResult;
    }

    public SearchQuestion getQuestion() {
        return question;
    }

    public void setQuestion(SearchQuestion question) {
        this.question = question;
    }

    /** Sharing is offered only once the server's config says it is open on Android. */
    public boolean isLoadable() {
        return shareConfig != null && shareConfig.getAndroidShare() == ShareConfig.SHARE_OPENED;
    }

    public void loadShareConfig() {
        api().shareConfig().subscribe(new ApiObserverNew<BaseRsp<ShareConfig>>() {
            @Override
            public void onData(BaseRsp<ShareConfig> rsp) {
                shareConfig = rsp.getData();
            }

            @Override
            public boolean shouldShowToast(Throwable e) {
                return false;
            }
        });
    }

    /** Loads a search result kept on the server by its id, for screens opened without one. */
    public void load(long solutionId, String year) {
        api().solution(solutionId, year, "ubb").subscribe(new ApiObserverNew<BaseRsp<SearchQuestionRsp>>() {
            @Override
            public void onData(BaseRsp<SearchQuestionRsp> rsp) {
                searchResult.setValue(rsp.getData());
            }
        });
    }
}
