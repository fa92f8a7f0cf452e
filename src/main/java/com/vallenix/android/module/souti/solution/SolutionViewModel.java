package com.vallenix.android.module.souti.solution;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.module.souti.api.SouTiApis;
import com.vallenix.android.module.souti.data.SearchQuestionRsp;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.BaseViewModel;
import unnamed.LoadState;

/**
 * The older search result screen's model: the result it shows, how loading it by id ended (1
 * loaded, 2 nothing found, -1 failed) and whether sharing is open, which it asks the server for as
 * soon as it is made.
 */
public class SolutionViewModel extends BaseViewModel {

    public final MutableLiveData<SearchQuestionRsp> searchResult = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public ShareConfig shareConfig;

    public SolutionViewModel() {
        SouTiApis.createApi().sharConfig().subscribe(new ApiObserverNew<BaseRsp<ShareConfig>>() {
            @Override
            public void onSuccess(BaseRsp<ShareConfig> rsp) {
                shareConfig = rsp.getData();
            }

            @Override
            public boolean shouldShowToast(Throwable e) {
                return false;
            }
        });
    }

    public MutableLiveData<SearchQuestionRsp> getSearchResult() {
        return searchResult;
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public boolean isShareEnabled() {
        return shareConfig != null && shareConfig.getAndroidShare() == ShareConfig.SHARE_OPENED;
    }

    /** The failure's message is shown by the observer itself, so the failed state carries none. */
    public void load(long solutionId) {
        SouTiApis.createApi().solution(solutionId, "ubb").subscribe(new ApiObserverNew<BaseRsp<SearchQuestionRsp>>() {
            @Override
            public void onSuccess(BaseRsp<SearchQuestionRsp> rsp) {
                searchResult.setValue(rsp.getData());
                loadState.setValue(new LoadState(rsp.getData() == null ? 2 : 1, null));
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                loadState.setValue(new LoadState(-1, null));
            }
        });
    }
}
