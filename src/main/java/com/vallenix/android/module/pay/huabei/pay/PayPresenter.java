/*
 * Runs a payment from order to result. The public pay method turns a RequestOrder into an order
 * id, and payOrder takes an existing id instead. A zero fee goes straight to checkPayResult
 * through payFreeOrder. Any other fee passes the id to a WeChat or Alipay handler, whose result
 * callback maps the outcome to success or a PayException. On success, checkPayResult asks the
 * server whether a red packet goes with the order before reporting success. Progress is reported
 * through PayListener, and every error stream ends in the shared errorConsumer.
 */
package com.vallenix.android.module.pay.huabei.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import okhttp3.RequestBody;

import retrofit2.HttpException;

import unnamed.AliPayHandler;
import unnamed.AliPayResult;
import unnamed.PayApiFactory;
import unnamed.PayEventLogger;
import unnamed.WeixinPayHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.JsonUtils;

public class PayPresenter {

    public Activity activity;
    public PayListener callback;
    public PayEventLogger payEventLogger = new PayEventLogger();
    public Consumer<Throwable> errorConsumer;

    public PayPresenter(Activity activity, PayListener callback) {
        this.activity = activity;
        this.callback = callback;
        // For an error whose cause is an HttpException, this first passes the request URL and
        // status code to ApiObserver.handleHttpError; it then hands the error to callback.onError
        // on the UI thread.
        this.errorConsumer = throwable -> activity.runOnUiThread(() -> {
            if (throwable.getCause() instanceof HttpException) {
                HttpException httpException = (HttpException) throwable.getCause();
                String url = httpException.response().raw().request().url().toString();
                ApiObserver.handleHttpError(url, httpException.code());
            }
            activity.runOnUiThread(() -> callback.onError(throwable));
        });
    }


    /**
     * 根据tradechannel生成购买记录
     */
    public void pay(final PayApis.TradeChannel tradeChannel, final RequestOrder requestOrder, final DiscountInfo.InstalmentInfo instalmentInfo) {
        activity.runOnUiThread(() -> callback.onPayStart());
        // A null or empty source from the order becomes "", so createOrder always gets a non-null
        // value.
        final String source;
        if (!TextUtils.isEmpty(requestOrder.getSource())) {
            source = requestOrder.getSource();
        } else {
            source = "";
        }

        // This only builds the chain: the order is posted as JSON, and map turns the response into
        // the order id as a string. Nothing subscribes until payFreeOrder, weixinPay or aliPay
        // does.
        Observable<String> observable = PayApiFactory.get().createOrder(source, RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, JsonUtils.toJson(requestOrder))).map(rsp -> {
            int status = rsp.getCode();
            // Code 2 with data is checked before isSuccess and fails with reason 11, carrying the
            // returned order id as its detail.
            if (status == 2 && rsp.getData() != null) {
                throw new PayException(11, String.valueOf(rsp.getData().getId()));
            }
            // Any other failed response becomes reason 10, with the server message as detail.
            if (!rsp.isSuccess()) {
                throw new PayException(10, rsp.getMsg());
            }
            return rsp.getData().getId() + "";
        });
        // A fee of exactly 0 skips the payment channel, so onOrderCreated is not called for that
        // order.
        if (requestOrder.getPayFee() == 0) {
            payFreeOrder(observable);
        } else {
            pay(tradeChannel, observable, instalmentInfo, requestOrder);
        }
    }


    public void pay(final PayApis.TradeChannel tradeChannel, Observable<String> upstream, final DiscountInfo.InstalmentInfo instalmentInfo, final RequestOrder requestOrder) {
        // Before passing each order id on unchanged, this notifies onOrderCreated and logs the
        // order creation with the order's contents.
        Observable<String> observable = upstream.flatMap(orderId -> {
            callback.onOrderCreated(orderId, requestOrder);
            // requestOrder is null when the call comes from payOrder, so the logger then gets null
            // contents.
            payEventLogger.setContents(requestOrder != null ? requestOrder.getContents() : null);
            payEventLogger.setOrderId(orderId);
            payEventLogger.logOrderCreated();
            return Observable.just(orderId);
        });

        // Only WEIXIN goes to WeChat; every other channel, including null, goes to Alipay.
        if (PayApis.TradeChannel.WEIXIN == tradeChannel) {
            weixinPay(observable);
        } else {
            aliPay(observable, instalmentInfo);
        }
    }


    /**
     * The productId is used directly as the order id, so no order is created, and onOrderCreated
     * receives a null RequestOrder.
     */
    public void payOrder(PayApis.TradeChannel tradeChannel, String productId, DiscountInfo.InstalmentInfo instalmentInfo) {
        activity.runOnUiThread(() -> callback.onPayStart());
        pay(tradeChannel, Observable.just(productId), instalmentInfo, null);
    }

    public void aliPay(Observable<String> observable,
                               final DiscountInfo.InstalmentInfo instalmentInfo) {
        // A new AliPayHandler is made for each emitted id. Its result goes to onAliPayResult, and
        // its error goes to errorConsumer, whose checked exception is only printed. The emitted 1
        // is ignored; errors from upstream, such as a create-order PayException, reach
        // errorConsumer.
        observable.flatMap(orderId -> {
            new AliPayHandler(activity).pay(orderId, instalmentInfo, result -> onAliPayResult(orderId, (AliPayResult) result), throwable -> {
                try {
                    errorConsumer.accept(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return Observable.just(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(order -> {
                }, errorConsumer);
    }


    /**
     * Runs after a successful payment and for free orders. A red packet is fetched only when
     * checkRedPacket succeeds with data "1". Otherwise an empty BaseRsp is emitted, which leads to
     * plain onPaySuccess. A failing info request is replaced by an empty BaseRsp, which leads to plain
     * onPaySuccess.
     */
    public final void checkPayResult(String orderId) {
        activity.runOnUiThread(() -> callback.onCheckingPayResult());

        PayApiFactory.get().checkRedPacket(orderId).flatMap(rsp -> {
            boolean needPopRedpacket = rsp.isSuccess() && "1".equals(rsp.getData());
            if (!needPopRedpacket) {
                return Observable.just(new BaseRsp<RedPacketInfo>());
            }
            // If the red-packet info request fails, an empty BaseRsp is emitted, so the buyer
            // still sees a plain success.
            return PayApiFactory.get().getRedPacketInfo(orderId).onErrorReturnItem(new BaseRsp<RedPacketInfo>());
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .subscribe(redPacketInfoBaseRsp -> {
                    // A red packet is shown only when the response succeeds, its data is non-null
                    // and its status is 1.
                    if (redPacketInfoBaseRsp.isSuccess() && redPacketInfoBaseRsp.getData() != null && redPacketInfoBaseRsp.getData().status == 1) {
                        activity.runOnUiThread(() -> callback.onPaySuccessWithRedPacket(orderId, redPacketInfoBaseRsp.getData()));
                    } else {
                        activity.runOnUiThread(() -> callback.onPaySuccess(orderId));
                    }
                    // Payment success is logged on both branches, after the UI callback has been
                    // posted.
                    payEventLogger.logPaySucceeded();
                }, errorConsumer);
    }

    /**
     * 无需付费的订单，直接确认支付结果
     */
    public void payFreeOrder(Observable<String> observable) {
        // A create-order failure, such as reason 10 or 11, goes to errorConsumer; checkPayResult
        // then subscribes on io itself.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(orderId -> checkPayResult(orderId), errorConsumer);
    }

    /**
     * 调用微信支付
     */
    public final void weixinPay(Observable<String> observable) {
        // This mirrors aliPay: one WeChat handler per order id, with its integer result routed to
        // onWeixinPayResult. The handler gets null in place of instalment info.
        observable.flatMap(orderId -> {
            new WeixinPayHandler(activity).pay(orderId, null, result -> onWeixinPayResult(orderId, (Integer) result), throwable -> {
                try {
                    errorConsumer.accept(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                }, errorConsumer);
    }

    /**
     * 微信支付回调
     */
    public final void onWeixinPayResult(String orderId, int result) {
        Observable.just(1)
                .map(aBoolean -> {
                    // Result 0 goes on to checkPayResult, -2 becomes reason 30 with the detail
                    // "支付取消" (payment cancelled), and any other value becomes reason 60 with an
                    // empty detail. Throwing inside map sends the PayException to errorConsumer.
                    if (result == 0) {
                        checkPayResult(orderId);
                    } else if (-2 == result) {
                        throw new PayException(30, "支付取消");
                    } else {
                        throw new PayException(60, "");
                    }
                    return true;
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                }, errorConsumer);

    }

    public final void onAliPayResult(String orderId, AliPayResult payResult) {
        // 支付宝回调
        Observable<Boolean> aliPayObservable = Observable.just(payResult)
                .map(value -> {
                    // The result status string is mapped as follows: "9000" continues to
                    // checkPayResult, "4000" gives reason 42 with a message asking the user to
                    // install Alipay, and "6001" gives reason 30 (cancelled). Any other status
                    // gives reason 40 with the raw status as detail.
                    if (TextUtils.equals("9000", payResult.getResultStatus())) {
                        return true;
                    } else if ("4000".equals(payResult.getResultStatus())) {
                        throw new PayException(42, "请先安装支付宝应用");
                    } else if (TextUtils.equals("6001", payResult.getResultStatus())) {
                        throw new PayException(30, "支付取消");
                    }
                    throw new PayException(40, payResult.getResultStatus());
                });
        aliPayObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aBoolean -> checkPayResult(orderId), errorConsumer);

    }

    public PayListener getCallback() {
        return callback;
    }

    /**
     * The callback's retry hook: a callback that offers a retry after a failed payment runs the
     * action set here; others take none.
     */
    public RetryHandler getRetryHandler() {
        return callback instanceof RetryHandler ? (RetryHandler) callback : action -> {
        };
    }

    public interface RetryHandler {
        void setRetryAction(Runnable action);
    }

    /**
     * reason identifies which failure path raised the exception. detail is the order id for reason
     * 11, the server message for 10, and the raw Alipay status for 40.
     */
    public static class PayException extends Exception {
        public String detail;
        public int reason;

        public PayException(int reason, String detail) {
            this.reason = reason;
            this.detail = detail;
        }
    }

    /**
     * In the shown flow, onPayStart comes first, then onOrderCreated (paid orders only), then
     * onCheckingPayResult. The flow ends with onPaySuccess or onPaySuccessWithRedPacket, or at any
     * point with onError.
     */
    public interface PayListener {
        void execute(Runnable runnable);

        void onOrderCreated(String orderId, RequestOrder requestOrder);

        void onError(Throwable throwable);

        void onCheckingPayResult();

        void onPaySuccess(String orderId);

        void onPayStart();

        void onPaySuccessWithRedPacket(String orderId, RedPacketInfo redPacketInfo);
    }
}
