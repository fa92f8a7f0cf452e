/*
 * Static helpers for the agreement step before a purchase. needAgreement decides whether an order
 * needs an agreement. openAgreement routes to the agreement page with request code 1417 (pre-order
 * agreement, whose URL is fetched from AgreementApi) or 1416 (the product's own URL). The caller
 * passes the resulting activity result to handleActivityResult. needAgreement and openAgreement
 * test the same two conditions in the same order, so a change to one must be mirrored in the
 * other.
 */
package com.vallenix.android.business.salecenter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.SignAgreement;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.AgreementApi;
import unnamed.BackgroundSchedulers;
import unnamed.Callback;
import unnamed.DimenUtils;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.PreOrderInfoUtil;
import unnamed.PurchaseOrder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SimpleObserver;

public class AgreementUtils {

    /**
     * Builds the sign request from the pre-order's type-1 info, copying its agreement id, primary
     * content and signed content. The call runs on a new background thread and reports on the main
     * thread. The callback fires only with data from the response; on error it shows a toast and
     * the callback is never called.
     */
    public static void signAgreement(MarkRenderer markRenderer, String contentSource, PreOrderInfoWrapper preOrder, Callback<Long> onSignSuccessListener) {
        SignAgreement agreement = new SignAgreement();
        PreOrderInfoWrapper.PreOrderInfo info = PreOrderInfoUtil.findType1Info(preOrder);
        agreement.setAgreementId(info.getAgreementId());
        agreement.setContentId(info.getPrimaryOrderContent().getContentId());
        agreement.setContentType(info.getPrimaryOrderContent().getContentType());
        agreement.setSignedContentId(info.getSignedOrderContent().getContentId());
        agreement.setSignedContentType(info.getSignedOrderContent().getContentType());
        AgreementApi.instance().signAgreement(contentSource, agreement).subscribeOn(BackgroundSchedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Long>>(markRenderer) {
                    @Override
                    public void onData(BaseRsp<Long> rsp) {
                        onSignSuccessListener.accept(rsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DimenUtils.toast("同意协议失败");
                    }
                });
    }

    // 1416: agreement opened from the product; 1417: agreement opened from the pre-order, signed after acceptance
    public static boolean handleActivityResult(MarkRenderer activity, int requestCode, int resultCode, String contentSource, PurchaseOrder order, Callback<Long> onSignSuccessListener) {
        // A result code of -1 is Activity.RESULT_OK.
        if (requestCode == 1416) {
            if (resultCode == -1) {
                // Nothing is signed on the server in this path, so 0 is passed where a signing
                // response would otherwise supply its value.
                onSignSuccessListener.accept(0L);
            }
            // Both known codes return true even when the user cancels, so the caller treats the
            // result as handled; any other code returns false.
            return true;
        } else if (requestCode == 1417) {
            if (resultCode == -1) {
                PreOrderInfoWrapper preOrder = order.getPreOrder();
                signAgreement(activity, contentSource, preOrder, onSignSuccessListener::accept);
            }
            return true;
        }
        return false;
    }

    public static boolean openAgreement(Activity activity, String contentSource, PurchaseOrder purchaseOrder) {
        PreOrderInfoWrapper preOrder = purchaseOrder.getPreOrder();
        // The pre-order path takes priority over the product's own agreement URL.
        if (PreOrderInfoUtil.hasType1Info(preOrder)) {
            long agreementId = PreOrderInfoUtil.findType1Info(preOrder).getAgreementId();

            AgreementApi.instance()
                    .getAgreementUrl(contentSource, agreementId)
                    .subscribeOn(BackgroundSchedulers.newThread())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new SimpleObserver<BaseRsp<String>>() {
                        @Override
                        public void onNext(BaseRsp<String> o) {
                            super.onNext(o);
                            // If the response is missing or unsuccessful, nothing is routed and no
                            // message is shown.
                            if (o != null && o.isSuccess()) {
                                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                                builder.uri("/pay/agreement");
                                builder.param("agreementUrl", o.getData());
                                builder.param("editable", Boolean.TRUE);
                                builder.param("showNoticeDialog", Boolean.TRUE);
                                builder.requestCode(1417);
                                Router.getInstance().route(activity, builder.build());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort("协议url获取失败");
                        }
                    });
            // Returns true as soon as the URL request starts, before the page can open, since
            // routing happens later in onNext.
            return true;
        } else {
            Product product = purchaseOrder.getProduct();
            // The product URL is used only when there is no pre-order at all. A pre-order without
            // type-1 info falls through to false.
            if (product != null && preOrder == null && product.isNeedAgreement() && !TextUtils.isEmpty(product.getAgreementUrl())) {
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.uri("/pay/agreement");
                builder.param("agreementUrl", product.getAgreementUrl());
                builder.param("editable", Boolean.TRUE);
                builder.param("showNoticeDialog", Boolean.TRUE);
                builder.requestCode(1416);
                Router.getInstance().route(activity, builder.build());
                return true;
            }
        }
        return false;
    }

    public static boolean needAgreement(PurchaseOrder order) {
        // A null order needs no agreement, while openAgreement expects a non-null purchaseOrder.
        if (order == null) {
            return false;
        }
        if (PreOrderInfoUtil.hasType1Info(order.getPreOrder())) {
            return true;
        }
        Product product = order.getProduct();
        if (product != null && order.getPreOrder() == null && product.isNeedAgreement() && !TextUtils.isEmpty(product.getAgreementUrl())) {
            return true;
        }
        return false;
    }
}
