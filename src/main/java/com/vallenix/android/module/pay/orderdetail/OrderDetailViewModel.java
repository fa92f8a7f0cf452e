/*
 * Loads a single order by a fixed id and publishes it, its prize shipping info, red-packet info
 * and integer status codes through LiveData for the detail page. loadOrder fetches the order,
 * merges in its pay channels, publishes it, then may publish it again with logistics tracks
 * attached. Red-packet and pay-channel lookups use the final order's id when an earnest order has
 * one. Every result is sent with postValue, so the callbacks may run on any thread.
 */
package com.vallenix.android.module.pay.orderdetail;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.pay.data.UserPrizeExpressInfo;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.BaseViewModel;
import unnamed.RedPacketApis;
import unnamed.OrderApis;
import unnamed.ApiSubscriber;
import unnamed.LogisticsApis;
import unnamed.MainScheduler;
import unnamed.MergePayChannelFunction;
import unnamed.Schedulers;
import unnamed.MutableLiveData;

public class OrderDetailViewModel extends BaseViewModel {

    public static final int STATUS_CANCEL_SUCCESS = 0;
    public static final int STATUS_CANCEL_FAIL = 1;

    /**
     * Used for the detail, cancel and prize requests. It is also the default id for red-packet and
     * pay-channel lookups.
     */
    public final long orderId;

    public final MutableLiveData<UserOrder> orderLiveData = new MutableLiveData<>();

    public final MutableLiveData<UserPrizeExpressInfo> prizeExpressLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    public final MutableLiveData<RedPacketInfo> redPacketLiveData = new MutableLiveData<>();

    public OrderDetailViewModel(long orderId) {
        this.orderId = orderId;
    }

    public void cancelOrder() {
        OrderApis.getApi().cancelOrder(orderId).subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                statusLiveData.postValue(STATUS_CANCEL_FAIL);
            }

            @Override
            public void onNext(BaseRsp<Boolean> rsp) {
                super.onNext(rsp);
                // A true payload maps to cancel success, and false maps to cancel failure, like a
                // request error.
                statusLiveData.postValue(rsp.getData() ? STATUS_CANCEL_SUCCESS : STATUS_CANCEL_FAIL);
            }
        });
    }

    public static final int STATUS_ORDER_INVALID = 3;
    public static final int STATUS_PAY_SUCCESS = 4;
    public static final int STATUS_PAY_FAIL = 5;

    /**
     * Attaches the channel list to the order only when the channel request succeeded. Otherwise
     * the order response comes back unchanged.
     */
    public static BaseRsp mergePayChannel(BaseRsp baseRsp, BaseRsp channelRsp) throws Exception {
        if (channelRsp.isSuccess()) {
            ((UserOrder) baseRsp.getData()).payChannelInfo = (List) channelRsp.getData();
        }

        return baseRsp;
    }

    public void loadRedPacket(UserOrder userOrder) {
        // 非已支付订单不加载用户红包
        if (userOrder == null) {
            return;
        }
        // Returns silently, so no null is posted and the previous red-packet value stays as it
        // was.
        if (1 != userOrder.getStatus()) {
            return;
        }
        String orderIdS = String.valueOf(orderId);
        if (userOrder.isEarnestOrder() && userOrder.getPayload().getFinalOrderId() != null) {
            // 预售订单查询到尾款订单
            orderIdS = String.valueOf(userOrder.getPayload().getFinalOrderId());
        }
        RedPacketApis.getApi().getRedPacketInfo(orderIdS).subscribeOn(Schedulers.io()).observeOn(MainScheduler.get()).subscribe(new ApiObserver<BaseRsp<RedPacketInfo>>() {
            @Override
            public void onSuccess(BaseRsp<RedPacketInfo> rsp) {
                if (!rsp.isSuccess()) {
                    // Posting null here makes the activity hide the red-packet entry.
                    redPacketLiveData.postValue(null);
                    return;
                }
                redPacketLiveData.postValue(rsp.getData());
            }
        });
    }

    public void loadOrder() {
        OrderApis.getApi().getOrderDetail(orderId)
                .flatMap(rsp -> {
                    if (rsp.getData() != null) {
                        // The prefix is set on any returned order before the success check.
                        rsp.getData().setKePrefix("gwy");
                    }
                    if (!rsp.isSuccess()) {
                        // A failed response skips the pay-channel lookup and flows on as it is.
                        return ApiObservable.just(rsp);
                    }
                    String orderIdS = String.valueOf(orderId);
                    UserOrder userOrder = rsp.getData();
                    if (userOrder.isEarnestOrder() && userOrder.getPayload().getFinalOrderId() != null) {
                        // 预售订单查询到尾款订单
                        orderIdS = String.valueOf(userOrder.getPayload().getFinalOrderId());
                    }
                    // Turns one order response into one that also carries its pay channels from
                    // the second request.
                    return RedPacketApis.getApi().getPayChannels(orderIdS).map(new MergePayChannelFunction(rsp));
                })
                .doOnNext(rsp -> loadLogisticsTracks(rsp.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRsp<UserOrder>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        // Any API error makes the activity close the page.
                        statusLiveData.postValue(STATUS_ORDER_INVALID); //订单无效
                    }

                    @Override
                    public void onSuccess(BaseRsp<UserOrder> rsp) {
                        orderLiveData.postValue(rsp.getData());
                    }
                });
    }

    public MutableLiveData<UserOrder> getOrderData() {
        return orderLiveData;
    }

    public MutableLiveData<UserPrizeExpressInfo> getPrizeExpressInfoLiveData() {
        return prizeExpressLiveData;
    }

    public MutableLiveData<Integer> getStatus2() {
        return statusLiveData;
    }

    public void loadPrizeExpress()  {
        OrderApis.getApi().getPrizeExpressInfo(orderId).subscribe(new ApiSubscriber<BaseRsp<UserPrizeExpressInfo>>() {
            @Override
            public void onNext(BaseRsp<UserPrizeExpressInfo> rsp) {
                super.onNext(rsp);
                prizeExpressLiveData.postValue(rsp.getData());
            }
        });
    }

    /**
     * The tracks are set on the same order object that was already posted, which is then posted
     * again. That second emission makes the activity rebind the whole page.
     */
    public final void loadLogisticsTracks(UserOrder userOrder) {
        if (userOrder == null || userOrder.getLogisticsInfo() == null) {
            return;
        }

        LogisticsItem logisticsItem = userOrder.getLogisticsInfo();

        LogisticsApis.createObservable(() -> LogisticsApis.fetchList(logisticsItem.getLogisticsUrl(), null, UserOrder.OrderLogisticsTrack.class))
                .subscribe(new ApiSubscriber<List<UserOrder.OrderLogisticsTrack>>() {
                    @Override
                    public void onNext(List<UserOrder.OrderLogisticsTrack> data) {
                        super.onNext(data);
                        userOrder.setLogisticsTracks(data);
                        orderLiveData.postValue(userOrder);
                    }
                });
    }

    /**
     * True when no order is loaded, its status is not 0, or its expiredTime is at or before the
     * current epoch millis. For example, an expiredTime equal to now already counts as invalid.
     */
    public boolean isOrderInvalid() {
        return orderLiveData.getValue() == null ||
                orderLiveData.getValue().getStatus() != 0 ||
                orderLiveData.getValue().getExpiredTime() <= System.currentTimeMillis();
    }
}
