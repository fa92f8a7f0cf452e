/*
 * Pages through textbooks for a paged list. loadPage asks the app service for a page at the given
 * key on a new thread and delivers the result on the main scheduler. On success it stores the
 * server's cursor before passing the rows on, so the next page key depends on the previous
 * response having arrived.
 */
package com.vallenix.android.module.souti.answer.list_old.textbook;

import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.AppServiceProvider;
import unnamed.BasePageViewModel;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.PageCallback;
import unnamed.Schedulers;

public class TextbookViewModel extends BasePageViewModel<Textbook, Integer> {

    public final MarkRenderer context;
    /**
     * Last cursor returned by the server; 0 until the first page succeeds.
     */
    public int cursor;

    public TextbookViewModel(MarkRenderer context, int pageSize) {
        super(pageSize);
        this.context = context;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<Textbook> items) {
        // Ignores both arguments and returns whatever cursor the latest successful response
        // stored.
        return cursor;
    }


    @Override
    public void loadPage(Integer key, int pageSize, PageCallback<Textbook> callback) {
        AppServiceProvider.getAppService()
                .getTextbooks(key, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<TextbookListData>>(context) {
                    @Override
                    public void processError(Throwable e) {
                        // The base observer handles the error first, then the paging callback is
                        // told.
                        super.processError(e);
                        callback.onError(e);
                    }

                    @Override
                    public void onData(BaseRsp<TextbookListData> rsp) {
                        cursor = rsp.getData().getCursor();
                        callback.onSuccess(rsp.getData().getTextbookList());
                    }
                });
    }
}
