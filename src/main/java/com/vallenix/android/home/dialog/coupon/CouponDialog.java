/*
 * Shows a home-screen coupon popup and lets the user claim the coupon. onCreate inflates the
 * layout, picks the coupon templates from the info object and fills the first one into either a
 * discount layout or a cash layout. The claim button calls receiveCoupon, which asks CouponApi to
 * claim either the home-page coupon group or the single recommended template. A successful claim
 * dismisses this dialog and opens a ConfirmDialog whose positive button routes to the coupon list,
 * a web page or an app path; a failure keeps the dialog open and shows a toast. Both buttons mark
 * the popup handled in PopupManager under couponId and log a click event.
 */
package com.vallenix.android.home.dialog.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.CouponUtils;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.module.home.R;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.BaseFormApi;
import unnamed.CollectionUtils;
import unnamed.ConfirmDialog;
import unnamed.ContextUtils;
import unnamed.CouponApi;
import unnamed.LogEventBuilder;
import unnamed.MarkRenderer;
import unnamed.PointProvider;
import unnamed.PopupManager;
import unnamed.RouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringHelper;
import unnamed.StringUtils;
import unnamed.ViewHelper;

public class CouponDialog extends BaseDialog {

    public final PointProvider<LogEventBuilder> trackerProvider;
    /**
     * Key passed to PopupManager.markHandled when either button is tapped.
     */
    public long couponId;
    public CouponDialogInfo couponInfo;
    public MarkRenderer lifecycleProvider;
    public RouteHandler actionHandler;


    public CouponDialog(Context context, MarkRenderer lifecycleProvider, DialogManager dialogManager, RouteHandler actionHandler,
            CouponDialogInfo couponInfo, long couponId, PointProvider<LogEventBuilder> trackerProvider) {
        super(context, dialogManager, null);
        this.couponInfo = couponInfo;
        this.couponId = couponId;
        this.lifecycleProvider = lifecycleProvider;
        this.actionHandler = actionHandler;
        this.trackerProvider = trackerProvider;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.home_dialog_coupon, null);
        setContentView(contentView);
        ViewHelper viewHelper = new ViewHelper(contentView);
        // Close dismisses right away; the claim button instead leaves the dismiss to a successful
        // claim response.
        viewHelper.setOnClickListener(R.id.close, view -> {
            dismiss();
            PopupManager.getInstance().markHandled(couponId);
            LogEventBuilder tracker = trackerProvider.get();
            tracker.addParam("floating_layer_operate", "\u5173\u95ed");
            tracker.logEvent("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The popup is marked handled as soon as the claim is sent, even though the claim may
        // still fail and leave this dialog showing.
        viewHelper.setOnClickListener(R.id.coupon_get, view -> {
            receiveCoupon(couponInfo, actionHandler);
            PopupManager.getInstance().markHandled(couponId);
            LogEventBuilder tracker = trackerProvider.get();
            tracker.addParam("floating_layer_operate", "\u8fdb\u5165\u9875\u9762");
            tracker.logEvent("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Home-page templates take priority, and the recommended coupon is used only when the
        // home-page list is missing or empty, and then only its first template. Example:
        // homePageCoupons with no templates and recCoupons with two templates gives a one-item
        // list.
        List<CouponTemplate> couponTemplates = new ArrayList<>();
        CouponDialogInfo.HomePageCoupon homePageCoupons = couponInfo.homePageCoupons;
        if (homePageCoupons != null && !CollectionUtils.isEmpty(homePageCoupons.couponTemplates)) {
            couponTemplates.addAll(couponInfo.homePageCoupons.couponTemplates);
        } else if (couponInfo.recCoupons != null && couponInfo.recCoupons.getCouponTemplate() != null) {
            couponTemplates.add(couponInfo.recCoupons.getCouponTemplate());
        }

        // Only the first template is rendered; with no templates, the time, limit and amount views
        // keep their layout defaults.
        if (CollectionUtils.isNotEmpty(couponTemplates)) {
            CouponTemplate firstTemplate = couponTemplates.get(0);
            viewHelper.setText(R.id.coupon_time, CouponUtils.formatValidTime(firstTemplate));
            viewHelper.setText(R.id.coupon_limit, firstTemplate.subTitle);
            ViewHelper couponVh = null;
            // type 3 is shown in the discount layout, all others in the cash layout
            if (3 == firstTemplate.type) {
                viewHelper.setVisible(R.id.coupon_cash_container, false);
                viewHelper.setVisible(R.id.coupon_discount_container, true);
                couponVh = new ViewHelper(viewHelper.getView(R.id.coupon_discount_container));
            } else {
                viewHelper.setVisible(R.id.coupon_cash_container, true);
                viewHelper.setVisible(R.id.coupon_discount_container, false);
                couponVh = new ViewHelper(viewHelper.getView(R.id.coupon_cash_container));
            }
            couponVh.setText(R.id.coupon_type, CouponUtils.getTypeName(firstTemplate.type));
            couponVh.setText(R.id.coupon_value, StringUtils.format(CouponUtils.getTemplateAmount(firstTemplate), 2));
        }

    }

    public final void receiveCoupon(CouponDialogInfo couponInfo, final RouteHandler actionHandler) {


        // The branch depends only on homePageCoupons being non-null, not on its template list, so
        // an info object with an empty home-page list still claims by that group's id. With
        // neither coupon source present, nothing is sent.
        if (couponInfo.homePageCoupons != null) {
            CouponApi.getInstance()
                    .receiveHomePageCoupons(couponInfo.homePageCoupons.id)
                    .subscribe(new ApiObserver<BaseRsp<Object>>(lifecycleProvider) {

                        @Override
                        public void onFailed(ApiException e) {
                            super.onFailed(e);
                            showDefaultError();
                        }

                        @Override
                        public void onSuccess(BaseRsp<Object> rsp) {
                            // A response that arrives but reports failure shows the server
                            // message, or the fixed failure text when that message is blank, and
                            // keeps the dialog open.
                            if (!rsp.isSuccess()) {
                                showToast(rsp.getMsg());
                                return;
                            }
                            CouponDialog.this.dismiss();
                            // An empty path makes the success dialog's positive button open the
                            // coupon list.
                            showSuccessDialog(ContextUtils.getContext(CouponDialog.this), CouponDialog.this.dialogManager,
                                    actionHandler, "");
                        }
                    });
        } else if (couponInfo.recCoupons != null && couponInfo.recCoupons.getCouponTemplate() != null) {
            final CouponTemplate couponTemplate = couponInfo.recCoupons.getCouponTemplate();
            CouponApi.getInstance()
                    .receiveCoupon(couponTemplate.activityId, couponTemplate.id)
                    .subscribe(new ApiObserver<BaseRsp<CouponReceiveRsp>>(lifecycleProvider) {

                        @Override
                        public void onFailed(ApiException e) {
                            super.onFailed(e);
                            showDefaultError();
                        }

                        @Override
                        public void onSuccess(BaseRsp<CouponReceiveRsp> rsp) {
                            if (!rsp.isSuccess()) {
                                showToast(rsp.getMsg());
                                return;
                            }

                            // After a successful claim, a non-blank logUrl on the template is
                            // called through an anonymous BaseFormApi with no form; nothing here
                            // reads its result.
                            if (!CollectionUtils.isBlank(couponTemplate.logUrl)) {
                                new BaseFormApi<BaseForm, Void>(couponTemplate.logUrl, null) {
                                }
                                        .call(null);
                            }

                            CouponDialog.this.dismiss();
                            // The template's jumpPath decides where the positive button goes.
                            showSuccessDialog(ContextUtils.getContext(CouponDialog.this), CouponDialog.this.dialogManager,
                                    actionHandler, couponTemplate.jumpPath);
                        }
                    });
        }
    }

    /**
     * Passing an empty string makes showToast fall back to its fixed failure text.
     */
    public final void showDefaultError() {
        showToast("");
    }

    public final void showToast(String msg) {
        ToastUtils.showShort(CollectionUtils.isBlank(msg) ? "\u9886\u53d6\u5931\u8d25" : msg);
    }

    /**
     * Builds the claim-success confirmation; the negative button takes no action of its own, and
     * the positive one routes by path.
     */
    public final void showSuccessDialog(final Context context, DialogManager dialogManager, final RouteHandler actionHandler,
            final String path) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setDialogManager(dialogManager);
        builder.setMessage("\u9886\u53d6\u6210\u529f\uff01\u4f18\u60e0\u5238\u53ef\u5728\u201c\u6211-\u4f18\u60e0\u5238\u201d\u4e2d\u67e5\u770b\u3002\u70b9\u51fb\u201c\u7acb\u5373\u4f7f\u7528\u201d\u6309\u94ae\u53ef\u67e5\u770b\u4f18\u60e0\u5238\u9002\u7528\u7684\u8bfe\u7a0b~");
        builder.setNegativeButtonText("\u6211\u77e5\u9053\u4e86");
        builder.setPositiveButtonText("\u7acb\u5373\u4f7f\u7528");
        builder.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                if (StringHelper.isEmpty(path)) {
                    Router.getInstance().open(context, "/pay/coupons");
                } else if (path.startsWith("http://") || path.startsWith("https://")) {
                    RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
                    requestBuilder.setPath("/browser");
                    requestBuilder.addParam("url", path);
                    Router.getInstance().openRequest(context, requestBuilder.build());
                } else {
                    if (actionHandler == null || !actionHandler.handle(path)) {
                        Router.getInstance().open(context, path);
                    }
                }
            }
        });
        builder.build().show();
    }

}
