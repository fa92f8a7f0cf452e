package com.vallenix.android.module.souti.search.search;

import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.SearchApi;
import unnamed.StringUtils;
import unnamed.ValueLiveData;

/**
 * One question search, by picture or by text, against the search service. The state goes
 * SEARCHING, then SUCCESS with the result kept, EMPTY when the service answers without one, or
 * FAILED.
 */
public class SearchViewModel extends ViewModel {

    public static final int FAILED = -1;
    public static final int SEARCHING = 0;
    public static final int SUCCESS = 1;
    public static final int EMPTY = 2;

    /** The picture search and the text search, as the search history tells them apart. */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_TEXT = 2;

    public static class SearchState {
        public final int state;

        public SearchState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    public ValueLiveData<SearchState> searchState = new ValueLiveData<>();
    public SearchQuestionRsp searchResult;
    public ApiObserverNew<BaseRsp<SearchQuestionRsp>> request;

    public ValueLiveData<SearchState> getSearchState() {
        return searchState;
    }

    public SearchQuestionRsp getSearchResult() {
        return searchResult;
    }

    /**
     * Drops the last result and starts a new state stream, so observers of an earlier search are
     * not told of the next one.
     */
    public void reset() {
        release();
        searchResult = null;
        searchState = new ValueLiveData<>();
    }

    /** Searches the text when there is one, else the picture (JPEG bytes). */
    public void search(String text, byte[] picture) {
        boolean byText = StringUtils.isNotEmpty(text);
        RequestBody body = RequestBody.create(MediaType.parse(byText ? "text/plain" : "image/jpeg"),
                byText ? new byte[0] : picture);
        ValueLiveData<SearchState> state = searchState;
        state.updateValue(new SearchState(SEARCHING));
        request = new ApiObserverNew<BaseRsp<SearchQuestionRsp>>() {
            @Override
            public void onSuccess(BaseRsp<SearchQuestionRsp> rsp) {
                searchResult = rsp.getData();
                state.updateValue(new SearchState(searchResult == null ? EMPTY : SUCCESS));
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                state.updateValue(new SearchState(FAILED));
            }
        };
        SearchApi.getInstance()
                .search("ubb", byText ? TYPE_TEXT : TYPE_PICTURE, byText ? text : null, body)
                .subscribe(request);
    }

    public void release() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    @Override
    protected void onCleared() {
        release();
    }
}
