/*
 * Loads order pages by key. The first key is 0, and each later key is the nextId taken from the
 * previous response. For a key of 0 or less, the order-stat request is zipped with the order list.
 * A failed stat request becomes an empty BaseRsp, so the page still loads without it. For a
 * positive key, only the order list is fetched. The resulting list, or the error, goes to the
 * PageCallback.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.data.PagingResponse;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BasePageViewModel;
import unnamed.OrderApis;
import unnamed.PageCallback;

public class OrdersViewModel extends BasePageViewModel<BaseData, Long> {

    /**
     * Shared state: each loadPage response writes it and getNextKey reads it. getNextKey therefore
     * returns the key from the most recent response, whatever currentKey and items it is given.
     */
    public long nextId;

    public OrdersViewModel() {
        super(5);
    }

    @Override
    public Long getInitialKey() {
        return 0L;
    }

    @Override
    public Long getNextKey(Long currentKey, List<BaseData> items) {
        return nextId;
    }

    @Override
    public void loadPage(Long key, int size, PageCallback<BaseData> callback) {
        ApiObservable<BaseRsp<OrderStat>> stat = OrderApis.getApi().getOrderStat();
        ApiObservable<PagingResponse<BaseData>> orders = OrderApis.getApi().listOrders(key, size);
        (key > 0 ? orders.map(orderPage -> {
            nextId = orderPage.getNextId();
            // Copies the items into a fresh ArrayList typed for List<BaseData>, the element type
            // the callback expects.
            return new ArrayList<>(orderPage.getDatas());
        }) : ApiObservable.zip(stat.onErrorReturnItem(new BaseRsp<>()), orders,
                (statBaseRsp, orderPage) -> {
                    nextId = orderPage.getNextId();

                    final List<BaseData> contents = new ArrayList<>();
                    // The stat is prepended only on success with non-null data and a count above
                    // 0. For example, a count of 0 yields the orders alone.
                    if (statBaseRsp.isSuccess() && statBaseRsp.getData() != null &&
                            statBaseRsp.getData().getFinalPayCount() > 0) {
                        contents.add(statBaseRsp.getData());
                    }
                    // Orders are added only when the page code is 1. With any other code the first
                    // page holds at most the stat, yet it is still reported as success.
                    if (orderPage.getCode() == 1) {
                        contents.addAll(orderPage.getDatas());
                    }
                    return contents;
                }))
                .subscribe(new ApiObserverNew<List<BaseData>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Runs the base failure handling first, then forwards the same error so
                        // the pager can show its failure state.
                        super.onFailed(e);
                        callback.onFailed(e);
                    }

                    @Override
                    public void onSuccess(List<BaseData> datas) {
                        callback.onSuccess(datas);
                    }
                });
    }
}
