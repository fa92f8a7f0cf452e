/*
 * Pages through a list of textbooks for a paged list model, starting from key 0. Each page request
 * runs on the io scheduler, and the result comes back on the Android main thread. A successful
 * response stores the server's cursor in a field and passes the textbooks to the page callback.
 * getNextKey then returns that stored cursor, so it depends on the most recent successful load
 * having run first.
 */
package com.vallenix.android.module.souti.answer.list.textbook;

import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.dc;
import unnamed.PageCallback;
import unnamed.BasePageViewModel;
import unnamed.TextbookApiProvider;

public class TextbookViewModel extends BasePageViewModel<Textbook, Integer> {
    public final dc context;

    /**
     * The next-page key from the last successful response; a failed load leaves it unchanged.
     */
    public int cursor;

    public TextbookViewModel(dc context, int pageSize) {
        super(pageSize);
        this.context = context;
    }

    @Override
    public Integer getInitKey() {
        return 0;
    }

    @Override
    public void loadPage(Integer key, int pageSize, final PageCallback<Textbook> callback) {
        TextbookApiProvider.get().getTextbookList(key, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserverNew<BaseRsp<TextbookListData>>(this.context) {

            @Override
            public void onSuccess(BaseRsp<TextbookListData> baseRsp) {
                // Stored before the callback fires, so any next-key lookup made during onLoaded
                // already sees the new cursor.
                TextbookViewModel.this.cursor = baseRsp.getData().getCursor();
                callback.onLoaded(baseRsp.getData().getTextbookList());
            }

            @Override
            public void onFailed(Throwable th) {
                super.onFailed(th);
                callback.onFailed(th);
            }
        });
    }

    @Override
    public Integer getNextKey(Integer key, List<Textbook> list) {
        // Ignores both arguments and returns the cursor from the latest successful loadPage, or 0
        // if none has succeeded.
        return Integer.valueOf(this.cursor);
    }
}
