/*
 * Holds the checkout state for a sale-center purchase and turns it into payment calls. Callers set
 * the dealer code, earnest id, address, trade channel and agreement flags through the setters.
 * requestPreOrder fetches pre-order info for a chosen PurchaseOrder. pay then builds a
 * RequestOrder from all of that state and hands it to the PayPresenter. The discount LiveData is
 * read at pay time, so pay sends nothing while it has no value, and activity results from the
 * hosting FbActivity are republished through activityResultLiveData.
 */
package com.vallenix.android.business.salecenter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.BasePayViewModel;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.Collections;

import lombok.Getter;
import unnamed.BaseViewModel;
import unnamed.Callback;
import unnamed.MutableLiveData;
import unnamed.PayResultHandler;
import unnamed.PayApi;
import unnamed.PayViewHelper;
import unnamed.PayViewModelHelper;
import unnamed.PurchaseOrder;
import unnamed.StringUtils2;
import unnamed.ValueLiveData;
import unnamed.ViewModelProviderFactory;

public class SaleCentersPayViewModel extends BasePayViewModel implements FbActivity.OnActivityResultListener {
    public final PayPresenter presenter;
    public MutableLiveData<DiscountInfo> discountInfoLiveData = new MutableLiveData<>();
    public ValueLiveData<PurchaseOrder> contentLiveData = new ValueLiveData<>();
    /**
     * Lombok generates getUserSignedAgreementId(), which pay reads; a value of 0 or less means pay
     * attaches no agreement id.
     */
    @Getter
    public long userSignedAgreementId;
    /**
     * Lombok generates isSignAgreement(), which pay checks; requestPreOrder resets it to false on
     * every refresh.
     */
    @Getter
    public boolean signAgreement;
    /**
     * Receives one ActivityResult2 per activity result forwarded by onActivityResult.
     */
    public final MutableLiveData<ActivityResult2> activityResultLiveData = new MutableLiveData<>();
    
    public SaleCentersPayViewModel(@NonNull PayPresenter presenter) {
        this.presenter = presenter;
    }
    
    public static SaleCentersPayViewModel obtainViewModel(@NonNull FragmentActivity activity) {
        return new ViewModelProviderFactory(activity).get(SaleCentersPayViewModel.class);
    }
    
    /**
     * Builds a PayPresenter for the same activity, backed by a PayResultHandler whose second
     * argument is null, then delegates to the two-argument overload.
     */
    public static SaleCentersPayViewModel create(@NonNull final FbActivity activity) {
        return create(activity, new PayPresenter(activity, new PayResultHandler(activity, null)));
    }
    
    /**
     * Registers a factory so the view model is built with the given presenter, then hooks the
     * activity's result listener. The listener looks the view model up again through
     * obtainViewModel on each result instead of capturing an instance.
     */
    public static SaleCentersPayViewModel create(@NonNull final FbActivity activity, @NonNull final PayPresenter presenter) {
        new ViewModelProviderFactory(activity, new ViewModelProviderFactory.ViewModelFactory() {
            @NonNull
            @Override
            public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SaleCentersPayViewModel(presenter);
            }
        }).get(SaleCentersPayViewModel.class);
        activity.addOnActivityResultListener((requestCode, resultCode, data) -> obtainViewModel(activity).onActivityResult(requestCode, resultCode, data));
        return obtainViewModel(activity);
    }
    
    @Override
    public ValueLiveData<PurchaseOrder> getContentLiveData() {
        return contentLiveData;
    }
    
    @Override
    public MutableLiveData<DiscountInfo> getDiscountInfoLiveData() {
        return discountInfoLiveData;
    }
    
    @Override
    public RequestOrder createRequestOrder() {
        // If the base order is null nothing is added and null is returned, which pay treats as a
        // reason to stop.
        RequestOrder requestOrder = super.createRequestOrder();
        if (requestOrder != null) {
            requestOrder.setDealerCode(dealerCode);
            requestOrder.setUserEarnestId(earnestId);
            // The product's biz context is copied only when it is non-empty, so an empty value is
            // never written onto the order.
            if (contentLiveData.getValue() != null
                    && contentLiveData.getValue().getProduct() != null
                    && !StringUtils2.isEmpty(contentLiveData.getValue().getProduct().getBizContext())) {
                // 默认添加内容dtoContext
                requestOrder.setBizContext(contentLiveData.getValue().getProduct().getBizContext());
            }
        }
        return requestOrder;
    }
    
    /**
     * Order matters: the base order comes first, then address and agreement data, and the discount
     * check comes last, so a missing discount drops the order that was already built.
     */
    public void pay() {
        // 先处理原来的产品支付参数，再拓展销服参数
        final RequestOrder requestOrder = createRequestOrder();
        if (requestOrder == null) {
            return;
        }
        // The address is optional; without one the order carries no user address id.
        if (address != null) {
            requestOrder.setUserAddressId(address.getId());
        }
        if (isSignAgreement()) {
            requestOrder.setSignAgreement(isSignAgreement());
            // 有协议签署信息时添加到创建订单入参
            if (getUserSignedAgreementId() > 0) {
                // An id such as 42 is sent as a one-element list [42].
                requestOrder.setUserSignedAgreementIds(Collections.singletonList(getUserSignedAgreementId()));
            }
        }
        // 如果价格无效，无法请求订单
        if (getDiscountInfoLiveData().getValue() == null) {
            return;
        }
        DiscountInfo.InstalmentInfo instalmentInfo = getDiscountInfoLiveData().getValue().currInstalmentInfo;
        // Passes no activity or callback, and the same fixed key "gwy" that requestPreOrder uses.
        startPay(null, "gwy", requestOrder, tradeChannel, instalmentInfo, null);
    }
    
    public void startPay(FbActivity activity, final String ke, final RequestOrder requestOrder, final PayApis.TradeChannel tradeChannel, final DiscountInfo.InstalmentInfo instalmentInfo, final Callback<Integer> callback) {
        // Stores the identical call as the retry action before firing it, so running the retry
        // action resends the same order, channel and instalment info.
        presenter.getRetryHandler().setRetryAction(() -> {
            presenter.pay(tradeChannel, requestOrder, instalmentInfo);
        });
        presenter.pay(tradeChannel, requestOrder, instalmentInfo);
    }
    
    /**
     * True once any PurchaseOrder has been posted to contentLiveData.
     */
    public boolean hasContentSelected() {
        return contentLiveData.getValue() != null;
    }
    
    public Address address;
    public String dealerCode;
    
    public void chooseAddress(Product targetProduct, Address address) {
        this.address = address;
    }
    
    public void setSignAgreement(boolean signAgreement, long userSignedAgreementId) {
        this.signAgreement = signAgreement;
        this.userSignedAgreementId = userSignedAgreementId;
    }
    
    public PayApis.TradeChannel tradeChannel;
    
    public void chooseTradeChannel(Product targetProduct, PayApis.TradeChannel tradeChannel) {
        this.tradeChannel = tradeChannel;
    }
    
    /**
     * Clears agreement state, asks the server for pre-order info for the product, and in every
     * branch hands the PurchaseOrder to PayViewModelHelper.onPreOrderResult.
     */
    public void requestPreOrder(PurchaseOrder data) {
        // reset sign agreement info when pre order refresh
        setSignAgreement(false, 0);
        Callback<PurchaseOrder> callback = content -> PayViewModelHelper.onPreOrderResult(this, content);
        if (data != null && data.getProduct() != null) {
            // Falls back to 1 when the item quantity is 0 or negative; a quantity of 3 is used as
            // is.
            int quantity = 1;
            if(data.getProduct().getItemQuantity() > 0){
                quantity = data.getProduct().getItemQuantity();
            }
            RequestOrder requestOrder = RequestOrder.create(data.getProduct(), getDiscountInfoLiveData().getValue(), quantity, PayViewHelper.buildOrderItems(data.getServiceOptions()));
            // 默认添加内容dtoContext
            requestOrder.setBizContext(data.getProduct().getBizContext());
            PayApi.getInstance().preOrder("gwy", requestOrder)
                    .subscribe(new ApiObserver<BaseRsp<PreOrderInfoWrapper>>() {
                        
                        @Override
                        public void onSuccess(BaseRsp<PreOrderInfoWrapper> baseRsp) {
                            // Attaches the server's pre-order info to the same PurchaseOrder
                            // before passing it on.
                            data.setPreOrderInfo(baseRsp.getData());
                            callback.accept(data);
                        }
                        
                        @Override
                        public void onFailed(ApiException e) {
                            super.onFailed(e);
                            // On failure the callback still runs, with data that this code has not
                            // changed.
                            callback.accept(data);
                        }
                    });
        } else {
            // With no data or no product, no request is made and the callback gets data as it is,
            // possibly null.
            callback.accept(data);
        }
    }
    
    public long earnestId;
    
    public void setEarnestId(long earnestId) {
        this.earnestId = earnestId;
    }
    
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Bundles the three arguments into one value so observers receive them together.
        activityResultLiveData.postValue(new ActivityResult2(requestCode, resultCode, data));
        return false;
    }
    
    @Override
    public void setDealerCode(final String dealerCode) {
        // Kept locally because createRequestOrder copies it onto each order, and also forwarded to
        // PayViewModelHelper.
        this.dealerCode = dealerCode;
        PayViewModelHelper.setDealerCode(this, dealerCode);
    }
    
    /**
     * Immutable holder for one activity result's request code, result code and intent.
     */
    public static class ActivityResult2 {
        
        public final int requestCode;
        public final int resultCode;
        public final Intent data;
        
        public ActivityResult2(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
        
    }
    
}
