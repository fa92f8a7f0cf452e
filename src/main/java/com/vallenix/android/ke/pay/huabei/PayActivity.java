/*
 * Runs the course purchase page, from checking for an unfinished order to submitting payment.
 * onCreate builds a PayManager, then asks the server whether an unpaid order exists for this
 * lecture. If one does, a dialog offers to open it and closes this page. Otherwise the product is
 * loaded, wrapped in a PurchaseOrder with the route's service options and handed to
 * requestPreOrder. The PurchaseOrder that PayManager later publishes through its content LiveData
 * is what observeProductInfo uses to build the views. The pay button runs submitOrder, which may
 * first send the user to sign an agreement; that result comes back through onActivityResult and
 * resumes submitOrder.
 */
package com.vallenix.android.ke.pay.huabei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.module.pay.huabei.view.address.AddressView;
import com.vallenix.android.module.pay.huabei.view.address.AddressViewRender;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoRender;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoView;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import unnamed.CouponRender;
import unnamed.DebugContext;
import unnamed.MainScheduler;
import unnamed.MessageDialog;
import unnamed.NumberFormatUtils;
import unnamed.PayBarRender;
import unnamed.PayChannelRender;
import unnamed.PayManager;
import unnamed.PayResultHandler;
import unnamed.PayViewHelper;
import unnamed.PreOrderInfoUtil;
import unnamed.PurchaseOrder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.ToastHelper;
import unnamed.ViewEventTracker;
import unnamed.ViewHelper;

/**
 * 课程购买页面
 */
@Route({"/{keCourse}/lecture/pay/{lectureId}"})
public class PayActivity extends BaseActivity {

    // Created in onCreate before any request starts; it holds the content LiveData, the selection
    // state and the agreement-signed state that the other methods read.
    public PayManager payManager;

    // Filled from the route path and passed to every server call and render on this page.
    @PathVariable
    public String keCourse;

    @PathVariable
    public long lectureId;

    // Optional route parameter; a value above 0 is shown in place of the product's own pay price.
    @RequestParam
    public float lectureAndServiceTotalPrice;

    // Copied onto the request order only when it is non-empty.
    @RequestParam
    public String source;

    // Sent with the unpaid-order check, attached to the PurchaseOrder and drawn in the services
    // flow layout.
    @RequestParam
    public List<Customer.CustomerServiceOption> serviceOptions;

    // Stays null unless the pre-order info asks for an address; a null render is skipped by
    // dispatchActivityResult and submitOrder.
    public AddressViewRender addressRender;
    // Like addressRender, it exists only when the pre-order info asks for user info.
    public UserInfoRender userInfoRender;
    public CouponRender couponRender;

    public InvitationCodeView invitationCodeView;

    /**
     * 弹出未支付订单提示
     */
    public static void showUnpaidOrder(FbActivity activity, long userOrderId) {
        // Static bridges used from the anonymous observers below so they can reach the page
        // without an explicit outer reference.
        showUnpaidOrderDialog(activity, userOrderId);
    }

    /**
     * 没有未支付订单时加载 product
     */
    public static void loadProductWithoutUnpaid(PayActivity activity) {
        activity.loadProduct();
    }

    public static void onLoadFailed(PayActivity activity) {
        activity.showLoadError();
    }

    public static List getServiceOptions(PayActivity activity) {
        return activity.serviceOptions;
    }

    public final void showLoadError() {
        // Both load-failure paths end here: a toast, then the page closes.
        ToastHelper.show("加载失败");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lecture_pay_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(requestCode, resultCode, data);
    }

    // Each render that was created gets the result first, and the agreement handler runs last. Its
    // callback records the signed agreement id and calls submitOrder again, so payment carries on
    // from where it stopped for signing.
    public void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(addressRender != null) {
            addressRender.onActivityResult(requestCode, resultCode, data);
        }
        if(userInfoRender != null) {
            userInfoRender.onActivityResult(requestCode, resultCode, data);
        }
        if(couponRender != null) {
            couponRender.onActivityResult(requestCode, resultCode, data);
        }
        // 协议签署接口处理
        AgreementUtils.handleActivityResult(this, requestCode, resultCode, keCourse,
                (PurchaseOrder) payManager.getContentLiveData().getValue(),
                agreementId -> {
                    // Must come before submitOrder; otherwise the agreement check in submitOrder
                    // would open the signing flow again.
                    payManager.setSignAgreement(true, agreementId);
                    submitOrder();
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built first because queryUnpaidOrder and observeProductInfo both use payManager right
        // away.
        this.payManager = new PayManager(new PayPresenter(this, new PayResultHandler(this, null)));
        DebugContext.put("lecture_id", String.valueOf(lectureId));
        // The unpaid check starts the load chain. The observer is registered in the same onCreate,
        // before any async result is delivered back on the main thread.
        queryUnpaidOrder();
        observeProductInfo();
    }

    public void observeProductInfo() {
        // Every PurchaseOrder the manager publishes rebuilds the product views from that order's
        // product and pre-order info.
        payManager.getContentLiveData().observe(this, po ->
                bindProductView(po.getProduct(), po.getPreOrderInfo()));
    }

    // Confirming opens the order detail page for userOrderId, and both confirming and dismissing
    // finish the calling activity, so purchasing cannot go on from it.
    public static void showUnpaidOrderDialog(FbActivity activity, long userOrderId) {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(activity.getDialogManager());
        builder.setTitle("你有未支付的订单");
        builder.setConfirmText("查看");
        builder.setCancelText("");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                RouteRequest.RouteBuilder bd = new RouteRequest.RouteBuilder();
                bd.path("/pay/orders/detail");
                bd.addParam("userOrderId", userOrderId);
                RouteRequest request = bd.build();
                Router.getInstance().open(activity.getBaseContext(), request);

                activity.finish();
            }

            @Override
            public void onDismiss() {
                activity.finish();
            }
        });
        builder.build().show();
    }

    public final void queryUnpaidOrder() {
        DialogManager dialogManager = getDialogManager();
        getActivity();
        // The progress dialog shown here is dismissed in whichever callback of this request or of
        // loadProduct runs next.
        dialogManager.showProgress(this, "");
        payManager.checkUnpaidOrder(this.keCourse, this.lectureId, serviceOptions)
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseRspObserver<UnPaidOrder>(this) {
                    @Override
                    public void onHttpError(int errorCode, Throwable e) {
                        super.onHttpError(errorCode, e);
                        getDialogManager().dismissProgress();
                        onLoadFailed(PayActivity.this);
                    }

                    @Override
                    public void onValue(@NonNull UnPaidOrder unPaidOrder) {
                        getDialogManager().dismissProgress();
                        // A new order goes ahead when there is no response, when it is flagged
                        // createNew, or when the order id is not positive; for example, orderId 0
                        // leads to loadProduct.
                        if (unPaidOrder == null || unPaidOrder.isCreateNew() ||
                                unPaidOrder.getOrderId() <= 0) {
                            loadProductWithoutUnpaid(PayActivity.this);
                        } else {
                            showUnpaidOrder(PayActivity.this, unPaidOrder.getOrderId());
                        }
                    }
                });
    }

    public final void loadProduct() {
        // On success the product becomes a PurchaseOrder and is passed to requestPreOrder. The
        // pre-order result reaches the page through the content LiveData, not through this
        // observer.
        payManager.loadProduct(keCourse, lectureId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseApiObserver<Product>(this) {
                    @Override
                    public void onHttpError(int httpCode, Throwable e) {
                        super.onHttpError(httpCode, e);
                        getDialogManager().dismissProgress();
                        onLoadFailed(PayActivity.this);
                    }

                    @Override
                    public void onResult(@NonNull Product product) {
                        getDialogManager().dismissProgress();
                        final PurchaseOrder purchaseOrder = new PurchaseOrder(product);
                        purchaseOrder.setServiceOptions(getServiceOptions(PayActivity.this));
                        payManager.requestPreOrder(purchaseOrder);
                    }
                });
    }

    public void bindProductView(final Product product, final PreOrderInfoWrapper preOrderInfo) {

        // The address section is added only when the pre-order info requires it. The render is
        // kept so submitOrder can validate it and read the address id.
        if (PreOrderInfoUtil.needAddress(preOrderInfo)) {
            addressRender = new AddressViewRender(this);
            addressRender.bindView((ViewGroup) findViewById(R.id.pay_address_stub), new AddressView(this));
        }

        if(PreOrderInfoUtil.needUserInfo(preOrderInfo)) {
            userInfoRender = new UserInfoRender(this);
            userInfoRender.bindView(
                    (ViewGroup) findViewById(R.id.pay_user_info_stub),
                    new UserInfoView(PayActivity.this),
                    this.keCourse,
                    product,
                    preOrderInfo
            );
        }

        final ViewHelper viewHelper = new ViewHelper(findViewById(R.id.pay_content_area));

        // product
        viewHelper.setText(R.id.product_title, product.getTitle());
        // For example, with no total price in the route (0), the product's pay price is shown
        // instead.
        viewHelper.setText(R.id.product_price, String.format("¥%s", NumberFormatUtils.format(
                lectureAndServiceTotalPrice > 0f ? lectureAndServiceTotalPrice : product.getPayPrice(), 2)));
        // 服务选项
        FbFlowLayout flowLayout = viewHelper.getView(R.id.product_services);
        PayViewHelper.fillServiceOptions(flowLayout, this.serviceOptions);

        // 优惠券
        couponRender = new CouponRender(this, this.keCourse, this.payManager, findViewById(R.id.lecture_pay_coupon));

        // 邀请码
        invitationCodeView = findViewById(R.id.lecture_pay_invite);
        // The invite-code view is hidden unless the product enables invite codes.
        invitationCodeView.setVisibility(product.isInviteCodeEnable() ? View.VISIBLE : View.GONE);
        invitationCodeView.setViewModel(this, this.payManager, this.keCourse);

        // 支付渠道选择
        new PayChannelRender(this, this.payManager, findViewById(R.id.pay_channel));

        // 支付栏
        new PayBarRender(this, this.payManager, findViewById(R.id.pay_bar)).setOnPayClickListener(v -> {
            // Runs the same submit path as the agreement callback, then records the click for
            // analytics.
            submitOrder();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public final void submitOrder() {
        // The gates run in order: content selected, address valid, user info filled, then
        // agreement signed if one is needed. Any gate that fails returns without creating an
        // order.
        if (!payManager.hasContentSelected()) {
            return;
        }

        if (addressRender != null && !addressRender.checkAddress()) {
            return;
        }
        if (userInfoRender != null && !userInfoRender.checkUserInfoFilled()) {
            return;
        }

        PurchaseOrder purchaseOrder = payManager.getContentLiveData().getValue();
        // When an agreement is needed but not yet signed, the signing page opens and submitOrder
        // stops. It runs again from dispatchActivityResult once signing succeeds.
        if(PreOrderInfoUtil.needAgreement(purchaseOrder.getPreOrderInfo())) {
            if (!payManager.isSignAgreement()) {
                AgreementUtils.openAgreement(this, keCourse, purchaseOrder);
                return;
            }
        }

        // This is the same pay_channel view that PayChannelRender was bound to, so the channel and
        // instalment choices come from the user's selection.
        IPayChannelView payChannelView = findViewById(R.id.pay_channel);

        RequestOrder requestOrder = this.payManager.createRequestOrder();
        if (addressRender != null) {
            requestOrder.setUserAddressId(addressRender.getAddress().getId());
        }
        // Agreement ids and the signed flag are attached only when a positive signed agreement id
        // has been recorded.
        if(payManager.getUserSignedAgreementId() > 0) {
            requestOrder.setUserSignedAgreementIds(Collections.singletonList(payManager.getUserSignedAgreementId()));
            requestOrder.setSignAgreement(payManager.isSignAgreement());
        }
        if(!StringUtils.isEmpty(this.source)) {
            requestOrder.setSource(this.source);
        }
        payManager.startPay(
                this,
                keCourse,
                requestOrder,
                payChannelView.getPayChannel(),
                payChannelView.getInstalmentInfo(),
                null);
        // The pay click is tracked only after startPay has been called, so clicks stopped by the
        // gates are not tracked here.
        ViewEventTracker.getInstance().trackClick(findViewById(R.id.pay_bar), "lecture.order.pay");
    }

    @Override
    public String getPageName() {
        return "lecture.order";
    }
}
