/*
 * Shared pay view-model logic that turns the current purchase order and discount info into a
 * RequestOrder and refreshes the discount when the coupon changes. createRequestOrder reads the
 * content and discount live data. updateCoupon builds a request through it, asks PayApi for
 * discount info on an io thread, and merges the reply into the discount live data on the main
 * scheduler. Coupon selection and dealer codes are delegated to PayViewModelHelper, which receives
 * this view model.
 */
package com.vallenix.android.module.pay.huabei;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import io.reactivex.schedulers.Schedulers;

import unnamed.BaseViewModel;
import unnamed.IPayViewModel;
import unnamed.MainScheduler;
import unnamed.PayApi;
import unnamed.PayViewHelper;
import unnamed.PayViewModelHelper;
import unnamed.PurchaseOrder;

public abstract class BasePayViewModel extends BaseViewModel implements IPayViewModel {

    @Override
    public RequestOrder createRequestOrder() {
        PurchaseOrder order = getContentLiveData().getValue();
        // With no content loaded yet, PayViewModelHelper builds the request instead.
        if (order == null) {
            return PayViewModelHelper.createEmptyOrder(this);
        }

        // Quantity falls back to 1 when there is no product or its quantity is not above 1; for
        // example 3 stays 3, while 0 or 1 both become 1.
        int itemQuantity;
        if (order.getProduct() != null && order.getProduct().getItemQuantity() > 1) {
            itemQuantity = order.getProduct().getItemQuantity();
        } else {
            itemQuantity = 1;
        }

        return RequestOrder.create(
                order.getProduct(),
                getDiscountInfoLiveData().getValue(),
                itemQuantity,
                PayViewHelper.buildOrderItems(order.getServiceOptions())
        );
    }

    @Override
    public void updateCoupon(Coupon coupon) {
        RequestOrder order = createRequestOrder();
        // createRequestOrder can return what the helper returns for empty content, so the request
        // is checked before it is changed.
        if (order == null) {
            return;
        }
        // A null coupon sends a null coupon id, so the discount is asked for without any coupon.
        order.setCouponId(coupon != null ? coupon.couponId : null);
        PayApi.getInstance().getDiscountInfo(order)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver<BaseRsp<DiscountInfo>>() {
                    @Override
                    public void onData(BaseRsp<DiscountInfo> data) {
                        // On an unsuccessful response only a toast is shown and the discount live
                        // data keeps its old value.
                        if (!data.isSuccess()) {
                            ToastUtils.showShort(data.getMsg());
                            return;
                        }
                        DiscountInfo dataData = data.getData();
                        DiscountInfo discountInfo = getDiscountInfoLiveData().getValue();
                        // Fees and channels are copied into the existing object so its other
                        // fields survive; when there is no value yet, the reply itself is used.
                        if (discountInfo != null) {
                            discountInfo.totalFee = dataData.totalFee;
                            discountInfo.payFee = dataData.payFee;
                            discountInfo.couponFee = dataData.couponFee;
                            discountInfo.dealFee = dataData.dealFee;
                            discountInfo.tradeChannels = dataData.tradeChannels;
                        } else {
                            discountInfo = dataData;
                        }
                        // The chosen instalment is cleared after each successful coupon update,
                        // and the coupon is set whether it is null or not.
                        discountInfo.currInstalmentInfo = null;
                        discountInfo.setUserCoupon(coupon);
                        getDiscountInfoLiveData().postValue(discountInfo);
                    }
                });
    }

    @Override
    public void selectCoupon(Coupon coupon) {
        PayViewModelHelper.selectCoupon(this, coupon);
    }

    @Override
    public void setDealerCode(String dealerCode) {
        PayViewModelHelper.setDealerCode(this, dealerCode);
    }

}
