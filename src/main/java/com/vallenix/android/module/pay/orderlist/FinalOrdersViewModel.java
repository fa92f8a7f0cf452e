/*
 * Overrides only the page load of the order list's view model. Each request goes to the
 * final-order endpoint with the cursor key and the page size. On success it stores the server's
 * next cursor in nextId and hands the page's items to the paging callback; on failure it reports
 * the error to that callback.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.data.PagingResponse;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;

import unnamed.OrderApis;
import unnamed.PageCallback;

/**
 * Pages the orders whose final payment is due, by the same server cursor as the full list, without
 * the summary row.
 */
public class FinalOrdersViewModel extends OrdersViewModel {

    @Override
    public void loadPage(Long key, int size, PageCallback<BaseData> callback) {
        OrderApis.getApi().listFinalOrders(key, size)
                .subscribe(new ApiObserverNew<PagingResponse<BaseData>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // The base observer handles the error first; the callback then ends this
                        // load as failed.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onSuccess(PagingResponse<BaseData> orderPage) {
                        // Remembers the server's cursor for the page after this one.
                        nextId = orderPage.getNextId();
                        // The page's items are copied into a new list before being handed on.
                        callback.onSuccess(new ArrayList<>(orderPage.getDatas()));
                    }
                });
    }
}
