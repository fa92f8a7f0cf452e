/*
 * Pay screen for a sale-center product, opened by route with a product or an earnest-order
 * payload. onCreate resolves the product, builds the view model around a PayPresenter, requests a
 * pre-order and shows progress. Each content emission renders the page through renderPayPage, and
 * a one-shot observer on the first emission queries for an unpaid order. The pay bar runs
 * submitPayment, which checks selection, address, user info and agreement before paying. Activity
 * results go first to the agreement helper and then to the renders. The result is set to OK after
 * payment and to CANCELED on a back press.
 */
package com.vallenix.android.module.pay.huabei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.module.pay.huabei.view.address.AddressView;
import com.vallenix.android.module.pay.huabei.view.address.AddressViewRender;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InviteCodeRender;
import com.vallenix.android.module.pay.huabei.view.invite.InviteCodeView;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoRender;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoView;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.MessageDialog;
import unnamed.NumberFormatUtils;
import unnamed.PayApi;
import unnamed.PayBarRender;
import unnamed.PayBarView;
import unnamed.PayChannelRender;
import unnamed.PayResultHandler;
import unnamed.PayViewHelper;
import unnamed.PreOrderInfoUtil;
import unnamed.PurchaseOrder;
import unnamed.CouponRender;
import unnamed.OnResultObserver;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper;
import unnamed.ValueLiveData;

@Route("/sale/center/pay")
public class SaleCenterPayActivity extends BaseActivity {

    /**
     * Accepted under either parameter name; overwritten by the payload's final content when an
     * earnest payload is present.
     */
    @RequestParam(value = "product", alternate = "productInfo")
    public Product product;

    /**
     * When set, the page works in earnest mode: the payload supplies the product, service options,
     * dealer code and earnest id, and its earnest order id is the one shown in the unpaid-order
     * dialog.
     */
    @RequestParam
    public EarnestOrderPayload earnestPayload;

    @RequestParam
    public List<Customer.CustomerServiceOption> serviceOptions;

    /**
     * Fixed source tag sent with the unpaid-order query, agreement calls, user-info binding and
     * coupon render.
     */
    public String sourceTag = "gwy";

    /**
     * These stay null until renderPayPage runs, and the address and user-info renders stay null
     * when the order needs neither section, so every use checks for null.
     */
    public AddressViewRender addressRender;
    public UserInfoRender userInfoRender;
    public CouponRender couponRender;

    /**
     * Only forwards the presenter to SaleCentersPayViewModel.
     */
    public static class SaleCenterPayViewModel extends SaleCentersPayViewModel {

        public SaleCenterPayViewModel(PayPresenter presenter) {
            super(presenter);
        }

    }

    public static class PayPresenterCallback extends PayResultHandler {

        public PayPresenterCallback(final FbActivity activity, final Runnable runnable) {
            super(activity, runnable);
        }

        /**
         * Empty override, so this callback's success path does none of the base handler's success
         * work; the activity's anonymous subclass adds toast, result and finish.
         */
        @Override
        public void onPaySuccess(String source) {
        }
    }

    public SaleCenterPayViewModel payViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.pay_activity;
    }

    /**
     * Returns true when payment must stop: false once the agreement is signed, otherwise whatever
     * AgreementUtils.openAgreement returns for the current content.
     */
    public final boolean isAgreementChecked(SaleCenterPayViewModel viewModel) {
        if (viewModel.isSignAgreement()) {
            return false;
        } else {
            return AgreementUtils.openAgreement(this, sourceTag,
                    viewModel.getContentLiveData().getValue());
        }
    }

    /**
     * The earnest payload wins over the routed product, overwriting both the product and the
     * service options; false means no product is left, and onCreate then closes the page.
     */
    public final boolean initProductFromPayload() {
        if (earnestPayload != null) {
            product = earnestPayload.getFinalContent();
            serviceOptions = Customer.mergeServiceOptions(earnestPayload.getContentCustomerServices());
        }
        return product != null;
    }

    /**
     * The request is built from the content that was just loaded, so this must run after the first
     * content emission.
     */
    public final void queryUnPaidOrder() {
        PayApi.getInstance()
                .queryUnPaidOrder(sourceTag, payViewModel.createRequestOrder())
                .subscribe(new RspObserver<UnPaidOrder>() {
                    // Both error paths show a toast and close the page, so the progress shown in
                    // onCreate is only dismissed explicitly on a value.
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        ToastUtils.showShort(R.string.network_error);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseRsp<UnPaidOrder> rsp) {
                        super.onFailure(rsp);
                        ToastUtils.showShort(rsp.getMsg());
                        finish();
                    }

                    @Override
                    public void onValue(@NonNull UnPaidOrder unPaidOrder) {
                        SaleCenterPayActivity.this.dialogManager.dismissProgress();
                        // A new order may be created: the agreement prompt is opened early if
                        // needed, and its boolean result is not used here.
                        if (unPaidOrder.isCreateNew()) {
                            isAgreementChecked(payViewModel);
                        } else {
                            long orderId;
                            // In earnest mode the earnest order id is shown instead of the order
                            // id the server returned.
                            if (earnestPayload != null) {
                                orderId = earnestPayload.getEarnestOrderId();
                            } else {
                                orderId = unPaidOrder.getOrderId();
                            }
                            showUnPaidOrderDialog(SaleCenterPayActivity.this, orderId);
                        }
                    }
                });
    }

    /**
     * Static, so the pay error path can reuse it with the earnest order id; both confirming and
     * dismissing finish the given activity.
     */
    public static void showUnPaidOrderDialog(FbActivity activity, long orderId) {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(activity.getDialogManager());
        builder.setTitle("你有未支付的订单");
        builder.setConfirmText("查看");
        builder.setCancelText("");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                RouteRequest.RouteBuilder childBuilder = new RouteRequest.RouteBuilder();
                childBuilder.setPath("/pay/orders/detail");
                childBuilder.putParam("userOrderId", orderId);
                // CLEAR_TOP is added so the route can bring back an existing order detail page
                // instead of stacking a new one above it.
                childBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RouteRequest childRequest = childBuilder.build();
                Router.getInstance().openWithContext(activity.getBaseContext(), childRequest);
                activity.finish();
            }

            @Override
            public void onDismiss() {
                activity.finish();
            }
        });
        builder.build().show();
    }

    /**
     * Each check returns early and leaves the page unchanged, in order: content selection,
     * address, user info, then the agreement, which may open the agreement screen.
     */
    public final void submitPayment(PurchaseOrder purchaseOrder) {
        if (!payViewModel.hasContentSelected()) {
            return;
        }
        if (addressRender != null && !addressRender.checkAddress()) {
            return;
        }
        if (userInfoRender != null && !userInfoRender.checkUserInfoFilled()) {
            return;
        }
        if (isAgreementChecked(payViewModel)) {
            return;
        }
        // The channel view is looked up at tap time and its current channel is read then, since
        // the channel render is not stored.
        IPayChannelView payChannelView = (IPayChannelView) findViewById(R.id.pay_channel);
        // An address is chosen only when renderPayPage created the address section.
        if (addressRender != null) {
            payViewModel.chooseAddress(purchaseOrder.getProduct(), addressRender.getAddress());
        }

        payViewModel.chooseTradeChannel(purchaseOrder.getProduct(), payChannelView.getPayChannel());
        payViewModel.pay();
    }

    /**
     * An order now stands for this content: the page that opened this one (the order detail)
     * reloads when it gets RESULT_OK back.
     */
    public void refreshBaseActivity() {
        setResult(Activity.RESULT_OK);
    }

    public SaleCenterPayViewModel createPayViewModel() {
        return new SaleCenterPayViewModel(new PayPresenter(this,
                new PayPresenterCallback(this, null) {
                    @Override
                    public void onPayError(Throwable error) {
                        // In earnest mode, a PayException with reason 11 marks the result OK and
                        // shows the unpaid-order dialog for the earnest order; every other error
                        // goes to the base handler.
                        if (earnestPayload != null && error instanceof PayPresenter.PayException
                                && ((PayPresenter.PayException) error).reason == 11) {
                            SaleCenterPayActivity.this.dialogManager.dismissProgress();
                            refreshBaseActivity();
                            showUnPaidOrderDialog(SaleCenterPayActivity.this, earnestPayload.getEarnestOrderId());
                        } else {
                            super.onPayError(error);
                        }
                    }

                    @Override
                    public void onPaySuccess(String gwy) {
                        // super is the empty PayPresenterCallback override, so the success work is
                        // done entirely by the lines below.
                        super.onPaySuccess(gwy);
                        ToastUtils.showShort("支付成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }));
    }

    /**
     * Runs on every content emission and decides from the pre-order info which optional sections
     * to bind.
     */
    public void renderPayPage(final PurchaseOrder purchaseOrder) {
        Product product = purchaseOrder.getProduct();
        // The address section is shown when the pre-order info asks for it, or, when there is no
        // pre-order info, when the product has the address flag.
        if ((purchaseOrder.getPreOrderInfo() != null && PreOrderInfoUtil.needAddress(purchaseOrder.getPreOrderInfo()))
                || (purchaseOrder.getPreOrderInfo() == null && product.isHasAddress())) {
            addressRender = new AddressViewRender(this);
            addressRender.bindView((ViewGroup) findViewById(R.id.pay_address_stub), new AddressView(this));
        }

        // Same rule for the user-info form: pre-order info decides when present, and the product
        // flag decides otherwise.
        if ((purchaseOrder.getPreOrderInfo() != null && PreOrderInfoUtil.needUserInfo(purchaseOrder.getPreOrderInfo()))
                || (purchaseOrder.getPreOrderInfo() == null && product.isHasUserFormBeforeOrder())) {
            userInfoRender = new UserInfoRender(this);
            userInfoRender.bindView((ViewGroup) findViewById(R.id.pay_user_info_stub), new UserInfoView(this),
                    sourceTag, product, purchaseOrder.getPreOrderInfo());
        }

        final ViewHelper helper = new ViewHelper(findViewById(R.id.pay_content_area));
        helper.setText(R.id.pay_product_name, product.getTitle());
        // The product pay price is shown first, formatted to 2 decimals, until the discount
        // observer replaces it.
        helper.setText(R.id.pay_product_money, String
                .format("¥%s", NumberFormatUtils.formatDecimal(product.getPayPrice(), 2)));

        PayViewHelper.fillServiceOptions((FbFlowLayout) helper.findView(R.id.product_services), serviceOptions);

        PayViewHelper.bindUseInfo(helper, this.product.getUseInfo());

        // Each discount update overwrites the shown price with the discount's pay fee.
        payViewModel.getDiscountInfoLiveData().observe(this, discountInfo ->
                helper.setText(R.id.pay_product_money, String
                        .format("¥%s", NumberFormatUtils.formatDecimal(discountInfo.getPayFee(), 2)))
        );

        // The coupon render is always created, unlike the address and user-info renders, so
        // onActivityResult can always reach it after rendering.
        couponRender = new CouponRender(this, sourceTag, payViewModel, (CouponView) findViewById(R.id.lecture_pay_coupon));

        // The invite-code section appears when the product enables it or the earnest payload has a
        // non-empty dealer code; that code is prefilled, or an empty string is used without a
        // payload.
        if (product.isInviteCodeEnable() || (earnestPayload != null && !TextUtils.isEmpty(earnestPayload.getDealerCode()))) {
            InviteCodeRender render = new InviteCodeRender(payViewModel, this);
            render.bindView((ViewGroup) findViewById(R.id.pay_invite_code_stub), new InviteCodeView(this), earnestPayload != null ? earnestPayload.getDealerCode() : "");
        }

        new PayChannelRender(this, payViewModel, (IPayChannelView) findViewById(R.id.pay_channel));
        // The purchase order captured here is the one this render pass received, and it is the one
        // submitPayment uses.
        new PayBarRender(this, payViewModel, (PayBarView) findViewById(R.id.pay_bar)).setOnPayClickListener(v -> {
            submitPayment(purchaseOrder);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        PayViewHelper.bindEarnestOrder(helper, earnestPayload);
    }

    /**
     * The agreement helper sees each result first; when it handles one, the agreement is marked
     * signed with the returned id and the renders never see that result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isHandled = AgreementUtils
                .handleActivityResult(this, requestCode, resultCode, sourceTag,
                        payViewModel.getContentLiveData().getValue(),
                        id -> payViewModel.setSignAgreement(true, id));
        if (isHandled) {
            return;
        }
        // Results the agreement helper did not handle are passed to every render that exists.
        if (addressRender != null) {
            addressRender.onActivityResult(requestCode, resultCode, data);
        }
        if (userInfoRender != null) {
            userInfoRender.onActivityResult(requestCode, resultCode, data);
        }
        if (couponRender != null) {
            couponRender.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Overwrites any RESULT_OK set earlier by refreshBaseActivity, so a plain back press reports
     * cancellation.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a product nothing can be rendered or priced, so the page closes before any view
        // model exists.
        if (!initProductFromPayload()) {
            ToastUtils.showShort("加载失败");
            finish();
            return;
        }
        // The content observer that calls renderPayPage is registered before the pre-order
        // request, so the first content is rendered.
        payViewModel = createPayViewModel();
        final ValueLiveData<PurchaseOrder> contentLiveData = payViewModel.getContentLiveData();
        contentLiveData.observe(this, this::renderPayPage);

        PurchaseOrder purchaseOrder = new PurchaseOrder(product);
        purchaseOrder.setServiceOptions(serviceOptions);
        // The dealer code and earnest id are set before requestPreOrder is called.
        if (earnestPayload != null) {
            payViewModel.setDealerCode(earnestPayload.getDealerCode());
            payViewModel.setEarnestId(earnestPayload.getUserEarnestId());
        }
        payViewModel.requestPreOrder(purchaseOrder);
        // This progress is dismissed when the unpaid-order query returns a value, or in the
        // earnest pay error path.
        dialogManager.showProgress(this, getString(R.string.loading));

        // Checks for an unpaid order once, after the first content arrives
        contentLiveData.observe(this, new OnResultObserver<PurchaseOrder>() {
            @Override
            public void onResult(PurchaseOrder purchaseOrder1) {
                queryUnPaidOrder();
                // Only this observer removes itself; the renderPayPage observer stays registered
                // for later emissions.
                contentLiveData.removeObserver(this);
            }
        });
    }

}
