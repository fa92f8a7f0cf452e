/*
 * Pages through the user's lectures that match a keyword, using item offsets as page keys. Each
 * finished page reports the server's total to the listener passed at construction, or 0 after an
 * HTTP error. setKeyword resets the list and starts loading only when the keyword actually
 * changes.
 */
package com.vallenix.android.ke.search.my;

import android.text.TextUtils;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.List;

import unnamed.Callback;
import unnamed.LectureApi;
import unnamed.BasePageViewModel;
import unnamed.PageCallback;

public class SearchMyLectureViewModel extends BasePageViewModel<Lecture, Integer> {

    /**
     * Null until the first search. The activity reads this field to decide whether a submitted
     * keyword is a change.
     */
    public String keyword;

    public final Callback<Integer> resultListener;

    public SearchMyLectureViewModel(Callback<Integer> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer loadKey, List<Lecture> lastLoadItems) {
        // Offsets advance by the number of items loaded. For example, key 0 with 20 items returns
        // gives next key 20.
        return loadKey + lastLoadItems.size();
    }

    @Override
    public void loadPage(Integer key, int pageSize, PageCallback<Lecture> callback) {
        // Each page request uses the keyword held at load time, so later pages match the first
        // until setKeyword resets.
        LectureApi.getInstance().searchUserLectures(keyword, key, pageSize).subscribe(new BaseApiObserver<BaseRsp<List<Lecture>>>() {
            @Override
            public void onHttpError(int errorCode, Throwable e) {
                super.onHttpError(errorCode, e);
                callback.onError(e);
                resultListener.accept(0);
            }

            @Override
            public void onResult(BaseRsp<List<Lecture>> baseRsp) {
                callback.onSuccess(baseRsp.getData());
                // getTotal is the overall match count, not this page's size, so the header shows
                // the full result count.
                resultListener.accept(baseRsp.getTotal());
            }
        });
    }

    public void setKeyword(String keyword) {
        // 相等不做搜索
        if (TextUtils.equals(this.keyword, keyword)) {
            return;
        }
        // reset drops old results. A page is loaded only for a non-empty keyword, so clearing
        // leaves an empty list. TextUtils.equals also treats two nulls as equal.
        this.keyword = keyword;
        reset();
        if (!TextUtils.isEmpty(this.keyword)) {
            loadNext();
        }
    }
}
