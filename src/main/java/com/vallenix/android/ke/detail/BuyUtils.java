/*
 * Drives the purchase of a lecture from the detail screen and the dialogs that follow payment. buy
 * sends a logged-in, non-guest user to the lecture pay screen, or through startPayment to an
 * immediate order when the lecture is free and needs no address; everyone else goes to login. A
 * successful immediate order reloads the shared view model and calls onBuySuccess. onBuySuccess
 * chooses among the pay-success, fill-in-form and assistant dialogs by the lecture's post-order
 * form, the app name and server replies.
 */
package com.vallenix.android.ke.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.advert.assistant.ShowCoursePopup;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.Collections;
import java.util.List;

import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AssistantApi;
import unnamed.BooleanFetchRequest;
import unnamed.Callback;
import unnamed.CourseEventLogger;
import unnamed.JsonUtils2;
import unnamed.LectureSpuDetailViewModel;
import unnamed.MainScheduler;
import unnamed.OrderApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RxHelper;
import unnamed.SimpleObserver;

public class BuyUtils {
    /**
     * Fixed at 111 and passed unchanged as the sourceType argument of every openLecturePay call;
     * it is not read anywhere else.
     */
    public int sourceType = 111;
    public final String kePrefix;
    public final String source;
    public final LectureSpuDetailViewModel loader;
    /**
     * Passed to openLecturePay and used as the source type of the assistant popup query; unlike
     * sourceType, it comes from the constructor.
     */
    public int sourceType2;

    public BuyUtils(String kePrefix, String source, LectureSpuDetailViewModel loader, int sourceType2) {
        this.kePrefix = kePrefix;
        this.source = source;
        this.loader = loader;
        this.sourceType2 = sourceType2;
    }

    public void buy(FbActivity activity, Lecture lecture, List<Customer.CustomerServiceOption> customerServiceOptions, float showStudyBtnThreshold) {
        // Guests count as not logged in for buying: both conditions must hold, or the login route
        // opens instead.
        if (AccountManager.getInstance().isLoggedIn() && !AccountManager.getInstance().isGuest()) {
            // Offline lectures and those needing a form before ordering always go through the pay
            // screen, even when free; only the remaining case can skip it in startPayment.
            if (lecture.isOffline()) {
                ActivityUtil.openLecturePay(activity, kePrefix, lecture.getId(), customerServiceOptions, showStudyBtnThreshold,
                        source, sourceType, lecture.getCourseId(), sourceType2, lecture.getContentType(),lecture.isHasRedirectInstructor());
            } else if (lecture.isHasUserFormBeforeOrder()) {
                ActivityUtil.openLecturePay(activity, kePrefix, lecture.getId(), customerServiceOptions, showStudyBtnThreshold,
                        source, sourceType, lecture.getCourseId(), sourceType2, lecture.getContentType(),lecture.isHasRedirectInstructor());
            } else {
                startPayment(activity, lecture, customerServiceOptions, showStudyBtnThreshold, kePrefix);
            }
            // Logged after whichever pay branch runs, but not when the user is sent to login.
            CourseEventLogger.logCourseDetailOperation(activity, "去支付");
        } else {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.addParam("com.vallenix.android.log.event.original_button", "购买");
            // The login route, as LoginHelper.toLogin opens it, with the button that started it.
            Router.getInstance().open(activity, builder.path("/login/router").build());
        }
    }

    public void onBuySuccess(FbActivity activity, Lecture lecture) {
        ActivityManager2.getInstance().sendEvent("buy.success");
        showPaySuccess(activity, lecture);
    }

    public final void showPaySuccess(FbActivity activity, Lecture lecture) {
        if (lecture == null) {
            return;
        }
        Bundle data = new Bundle();
        // The dialogs read these two keys back: the lecture as JSON, and the prefix under
        // KE_PREFIX.
        data.putString("lecture", JsonUtils2.toJson(lecture));
        data.putString("KE_PREFIX", kePrefix);

        // The callback ignores its Boolean and shows the plain pay-success dialog; every branch
        // below ends either in it or in another dialog shown in its place.
        final Callback<Boolean> callback = (show) -> activity.getDialogManager().showDialog(Dialogs$PaySuccDialog.class, data);

        if (!lecture.isHasUserFormAfterOrder()) {
            // Only in the app named zj is the assistant popup asked for first; it invokes the
            // callback, and so the pay-success dialog, only when it shows no popup of its own.
            if ("zj".equals(FbAppConfig.getInstance().getAppName())) {
                showAssistPopup(activity, lecture, sourceType2, callback);
            } else {
                callback.accept(true);
            }
            return;
        }
        // 有表单，判断是否填写
        RxHelper.create(() -> (Boolean) new BooleanFetchRequest(kePrefix, lecture.getId(), 2).syncCall(null))
                .observeOn(MainScheduler.get())
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // false means the post-order form is still unfilled, so the fill-info
                        // dialog replaces the pay-success dialog; true rejoins the same path as a
                        // lecture without such a form.
                        if (!aBoolean) {
                            activity.getDialogManager().showDialog(Dialogs$PaySuccAndFillInfoDialog.class, data);
                        } else if ("zj".equals(FbAppConfig.getInstance().getAppName())) {
                            invokeShowAssistPopup(BuyUtils.this, activity, lecture, getSourceType(BuyUtils.this), callback);
                        } else {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the form check fails, the pay-success dialog is shown directly,
                        // skipping the assistant popup even in the zj app.
                        super.onError(e);
                        activity.getDialogManager().showDialog(Dialogs$PaySuccDialog.class, data);
                    }
                });
    }

    /**
     * These three static helpers give the anonymous observers access to sourceType2,
     * showAssistPopup and loader; the observers call them with BuyUtils.this.
     */
    public static int getSourceType(BuyUtils buyUtils) {
        return buyUtils.sourceType2;
    }

    public static void invokeShowAssistPopup(BuyUtils buyUtils, FbActivity activity, Lecture lecture, int sourceType, Callback<Boolean> callback) {
        buyUtils.showAssistPopup(activity, lecture, sourceType, callback);
    }

    public static LectureSpuDetailViewModel getLoader(BuyUtils buyUtils) {
        return buyUtils.loader;
    }

    public final void showAssistPopup(FbActivity activity, Lecture lecture, int sourceType, Callback<Boolean> callback) {
        // The query sends the course ID, the lecture ID, the fixed value 50 and the given source
        // type; the reply decides whether the assistant dialog appears.
        AssistantApi.getInstance().getShowCoursePopup(lecture.getCourseId(), lecture.getId(), 50, sourceType)
                .subscribe(new BaseRspObserver<ShowCoursePopup>(activity) {
            @Override
            public void onValue(@NonNull ShowCoursePopup popup) {
                // When the popup is shown the callback is not called, so no pay-success dialog
                // follows the assistant dialog; an HTTP error below does call it.
                if (popup.isShow(1)) {
                    Bundle data = new Bundle();
                    data.putString("assistLink", popup.link);
                    activity.getDialogManager().showDialog(Dialogs$AssistDialog.class, data);
                } else {
                    callback.accept(true);
                }
            }

            @Override
            public void onHttpError(int code, Throwable e) {
                super.onHttpError(code, e);
                callback.accept(true);
            }

        });
    }

    /**
     * Builds a single-item order for one unit of the lecture, with content type 0 and the source
     * given at construction; kePrefix here is the parameter, not the field.
     */
    public final void createOrder(FbActivity activity, Lecture lecture, String kePrefix) {
        RequestOrder order = new RequestOrder();
        order.setSource(source);
        RequestOrder.Item item = new RequestOrder.Item();
        item.setContentType(0);
        item.setProductId(lecture.getId());
        item.setQuantity(1);
        order.setContents(Collections.singletonList(item));
        OrderApi.createOrder(order, kePrefix).observeOn(MainScheduler.get())
                .subscribe(new SimpleObserver<PayOrder>() {
                    @Override
                    public void onNext(PayOrder payOrder) {
                        super.onNext(payOrder);
                        // The reload starts before the success flow; a failed order skips both and
                        // only shows a toast.
                        getLoader(BuyUtils.this).reload();
                        onBuySuccess(activity, lecture);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(R.string.network_error);
                    }
                });
    }

    public final void startPayment(FbActivity activity, Lecture lecture, List<Customer.CustomerServiceOption> customerServiceOptions, float showStudyBtnThreshold, String kePrefix) {
        // Example: a payPrice of 0 with no address creates the order here without the pay screen;
        // a payPrice of 0 with an address, or any nonzero price, opens the pay screen.
        if (lecture.getPayPrice() == 0 && !lecture.isHasAddress()) {
            createOrder(activity, lecture, kePrefix);
        } else {
            ActivityUtil.openLecturePay(activity, kePrefix, lecture.getId(), customerServiceOptions, showStudyBtnThreshold,
                    source, sourceType, lecture.getCourseId(), sourceType2, lecture.getContentType(), lecture.isHasRedirectInstructor());
        }
    }
}
