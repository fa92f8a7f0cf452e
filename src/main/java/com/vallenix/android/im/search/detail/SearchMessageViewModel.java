/*
 * Supplies pages of messages that match a keyword within one conversation, using an offset cursor
 * into the server's result list. searchByKeyword changes the keyword, resets paging and starts
 * loading. loadPage then queries the chat API for the current keyword at the given offset and
 * passes the results or the error to the paging callback.
 */
package com.vallenix.android.im.search.detail;

import android.text.TextUtils;

import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.ChatApiFactory;
import unnamed.PageCallback;

public class SearchMessageViewModel extends BasePageViewModel<MessageLocatorExt, Integer> {
    public final long conversationId;
    public String keyword;

    public SearchMessageViewModel(long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer cursor, List<MessageLocatorExt> list) {
        // The next offset is the current one plus the items received; for example, cursor 0 with
        // 20 results gives 20, then 20 with 7 results gives 27.
        return cursor + list.size();
    }

    @Override
    public void loadPage(Integer cursor, int pageSize, PageCallback<MessageLocatorExt> callback) {
        // Uses the keyword field as it is when the page is requested, so the keyword is set before
        // reset and load in searchByKeyword.
        ChatApiFactory.getApi()
                .searchMessages(conversationId, keyword, cursor, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<MessageLocatorExt>>>() {
                    @Override
                    public void onFailed(Throwable he) {
                        super.onFailed(he);
                        callback.onError(he);
                    }

                    @Override
                    public void onSuccess(BaseRsp<List<MessageLocatorExt>> rsp) {
                        callback.onSuccess(rsp.getData());
                    }
                });
    }

    public void searchByKeyword(String searchKey) {
        // Repeating the current keyword, including null against null, leaves the loaded pages
        // untouched.
        if (TextUtils.equals(keyword, searchKey)) {
            return;
        }
        keyword = searchKey;
        reset();
        // An empty keyword clears the results without loading. searchKey must not be null here,
        // because length() would throw.
        if (searchKey.length() != 0) {
            load();
        }
    }
}
