/*
 * Observer for a discount-info response that passes the response's user coupon to the view model's
 * updateCoupon, or passes null when the data is missing or the call fails.
 */
package com.vallenix.android.module.pay.huabei;

import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.IPayViewModel;

public class IPayViewModel$1 extends ApiObserver<BaseRsp<DiscountInfo>> {

    public final IPayViewModel viewModel;

    public IPayViewModel$1(IPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onData(BaseRsp<DiscountInfo> data) {
        viewModel.updateCoupon(data.getData() == null ? null : data.getData().getUserCoupon());
    }

    @Override
    public void onError(Throwable ex) {
        viewModel.updateCoupon(null);
    }
}
