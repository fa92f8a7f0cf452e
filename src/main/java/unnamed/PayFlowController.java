/*
 * Runs a purchase from order to result on one activity. A zero-fee order is settled through
 * orderService without any payment app. Otherwise pay goes through Alipay and payByWeixin through
 * WeChat, and both reach checkPayResult when the payment app reports success. checkPayResult asks
 * the server for the final state, then calls the listener or shows a result dialog that finishes
 * the activity. onPayError is the shared failure path, and flowState records the order id and
 * steps for logging.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.dialog.CheckPayResultProgressDialog;
import com.vallenix.android.module.pay.dialog.CreatePayFormProgressDialog;
import com.vallenix.android.module.pay.dialog.UnPaidOrderDialog;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayFlowController {
    public final FbActivity activity;

    /**
     * Collects the order contents and id, and logs the order-created and result-checked steps.
     */
    public PayEventLogger flowState;

    public final PayOrderService orderService;
    /**
     * Channel tag sent with created orders; it is "gwy" unless the first constructor overrides it.
     */
    public String source;

    /**
     * Created lazily on the first WeChat payment and reused afterwards.
     */
    public BroadcastReceiver receiver;
    /**
     * When set, replaces the built-in success dialog, so the caller decides what happens after
     * payment.
     */
    public PayListener listener;
    /**
     * Run when the failure dialog is closed; may be null.
     */
    public final Runnable onDone;

    public PayFlowController(FbActivity activity, String source, Runnable onDone) {
        // The delegated constructor sets source to its default first, so this assignment must come
        // after it to take effect. The same source is also given to the new PayOrderService.
        this(activity, new PayOrderService(source), onDone);
        this.source = source;
    }

    public PayFlowController(FbActivity activity, PayOrderService orderService, Runnable onDone) {
        this.source = "gwy";
        this.flowState = new PayEventLogger();
        this.activity = activity;
        this.orderService = orderService;
        this.onDone = onDone;
    }

    public final void onPayError(Throwable throwable) {
        // Nothing is shown once the activity is gone or null.
        if(activity == null || activity.isActivityDestroyed()) {
            return;
        }
        activity.getDialogManager().dismiss(CreatePayFormProgressDialog.class);
        boolean done = false;
        if (throwable instanceof ApiFailException) {
            // Only API failures carry a server response. Other errors, and the null passed in from
            // payment-app results, go straight to the failure dialog.
            Response response = ((ApiFailException) throwable).getData();

            // code 2: an unpaid order already exists, offer it instead of a new one
            if (response.getCode() ==2) {
                PayOrder payOrder = JsonUtils2.fromJson(String.valueOf(response.getData()), PayOrder.class);
                // The data is used as an existing order only when it parses and has a positive id;
                // otherwise the message is toasted as an ordinary failure.
                if(payOrder != null && payOrder.getId() > 0) {
                    Bundle args = new Bundle();
                    UnPaidOrder unPaidOrder = new UnPaidOrder();
                    unPaidOrder.setOrderId(payOrder.getId());
                    args.putSerializable(UnPaidOrder.class.getName(), unPaidOrder);
                    activity.getDialogManager().show(UnPaidOrderDialog.class, args);
                    done = true;
                }
            }
            if(done) {
                return;
            }
            ToastUtils.showShort(response.getMsg());
        }
        // Shown for every failure that did not lead to the unpaid-order dialog, including API
        // failures after their toast.
        PayResultDialog.showFailDialog(activity, () -> {
            if (onDone != null) {
                onDone.run();
            }
        });
    }

    public final void checkPayResult() {
        // Logged before the activity check, so the step is recorded even when the activity is
        // finishing.
        flowState.logResultChecked();

        if(activity == null || activity.isFinishing()) {
            return;
        }
        activity.getDialogManager().dismiss(CreatePayFormProgressDialog.class);
        // The form dialog is swapped for a result-check dialog that stays up until the server
        // query answers.
        activity.getDialogManager().show(CheckPayResultProgressDialog.class, null);

        orderService.queryPayResult(success -> {
            activity.getDialogManager().dismiss(CheckPayResultProgressDialog.class);
            // The check dialog is dismissed first so it does not outlive a destroyed activity;
            // after that, no further UI is shown.
            if(activity.isActivityDestroyed()) {
                return success;
            }
            if (success) {
                if(listener != null) {
                    listener.onPaid();
                } else {
                    PayResultDialog.showSuccessDialog(activity, () -> {
                        Intent intent = new Intent();
                        // With no order service, the result carries order id 0.
                        if(orderService == null) {
                            intent.putExtra("key.pay.orderId", 0L);
                        } else {
                            intent.putExtra("key.pay.orderId", orderService.getOrderId());
                        }
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    });
                }
            } else {
                // A payment that is not yet confirmed shows a pending dialog, then closes the
                // activity without setting a result.
                PayResultDialog.showPayingDialog(activity, () -> activity.finish());
            }
            return success;
        });
    }

    public void pay(RequestOrder requestOrder) {
        pay(requestOrder, null);
    }

    public void pay(RequestOrder requestOrder, DiscountInfo.InstalmentInfo instalmentInfo) {
        // Zero-fee orders stop here; handleZeroFee has already started their free-order request.
        if(handleZeroFee(requestOrder)) {
            return;
        }
        flowState.setContents(requestOrder != null ? requestOrder.getContents() : null);
        activity.getDialogManager().showProgress(activity, "正在支付");
        // PayHelper turns the request into an order-creation Observable tagged with source, which
        // payByAlipay subscribes to.
        payByAlipay(PayHelper.createOrder(requestOrder, source), instalmentInfo);
    }

    public void payByAlipay(io.reactivex.Observable<PayOrder> requestData, DiscountInfo.InstalmentInfo instalmentInfo) {
        // Alipay result status: 9000 paid, 6001 cancelled, 4000 Alipay app missing
        final Handler handler = new Handler(Looper.getMainLooper(), (message) -> {
            activity.getDialogManager().dismissProgress();
            AliPayResult result = (AliPayResult) message.obj;
            if (TextUtils.equals("9000", result.getResultStatus())) {
                checkPayResult();
            } else if (TextUtils.equals("6001", result.getResultStatus())) {
                ToastUtils.showShort("支付取消");
            } else if ("4000".equals(result.getResultStatus())) {
                ToastUtils.showShort("请先安装支付宝应用");
            } else {
                onPayError(null);
            }
            return true;
        });
        activity.getDialogManager().showProgress(activity, "正在支付");
        // The chain runs on the io scheduler. It creates the order, records its id, hands the
        // order to orderService, then fetches the order info Alipay needs.
        requestData.flatMap((requestOrder)-> {
            flowState.setOrderId(String.valueOf(requestOrder.getId()));
            flowState.logOrderCreated();
            if(orderService != null) {
                orderService.setPayOrder(requestOrder);
            }
            // An instalment plan switches the channel to ALIPAY_HB and sends its period; without
            // one, the period is 0.
            PayApis.AlipayOrderRequestData orderRequest = new PayApis.AlipayOrderRequestData("" + requestOrder.getId(), (instalmentInfo != null ? PayApis.TradeChannel.ALIPAY_HB: PayApis.TradeChannel.ALIPAY), instalmentInfo != null, instalmentInfo != null ? instalmentInfo.period : 0);
            return PayApiFactory.get().getAlipayOrderInfo(orderRequest);
        }).flatMap((response)-> {
            if(!response.isSuccess()) {
                throw new Exception(response.getMessage());
            }
            String payInfo = response.getData();
            // payV2 blocks until the Alipay screen returns, so it runs on its own thread and
            // reports back through the handler.
            new Thread(() -> {
                PayTask task = new PayTask(activity);
                handler.obtainMessage(1, new AliPayResult(task.payV2(payInfo, false))).sendToTarget();
            }).start();
            // The emitted value only signals that the payment screen was started; the subscriber
            // ignores it.
            return io.reactivex.Observable.just(1);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((res) -> {

        }, (error) -> {
            // Errors from order creation, the info request or an unsuccessful response arrive here
            // on the main thread.
            activity.getDialogManager().dismissProgress();
            onPayError(error);
        });
    }

    public void payByWeixin(RequestOrder requestOrder) {
        if(handleZeroFee(requestOrder)) {
            return;
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent data) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, data);
                    if ("pay.weixin".equals(data.getAction())) {
                        // -97686 stands in for a missing result code, so it falls into the generic
                        // error branch unless orderService accepts it.
                        int resultCode = data.getIntExtra("key.pay.weixin.errcode", -97686);
                        String prepayId = data.getStringExtra("key.pay.weixin.prepayId");
                        activity.getDialogManager().dismiss(CreatePayFormProgressDialog.class);
                        if(orderService.isWeixinPaySuccess(prepayId, resultCode)) {
                            checkPayResult();
                        } else if(resultCode == -2){
                            ToastUtils.showShort("支付取消");
                        } else {
                            onPayError(null);
                        }
                    }
                }
            };
            // Registered with the local broadcast manager, so only broadcasts sent within this
            // app's process reach it.
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter("pay.weixin"));
        }
        activity.getDialogManager().show(CreatePayFormProgressDialog.class, null);
        // Request errors go through onPayError, like every other failure.
        orderService.requestWeixinPay(requestOrder, PayHelper.getWeixinApi(activity), (throwable -> {
            onPayError(throwable);
            return true;
        }));
    }

    public void unregisterReceiver() {
        if(receiver != null) {
            // The field keeps its reference, so a later payByWeixin will not register the receiver
            // again.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        }
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    //返回值：是否存在0元付的情况，如果有那么直接接口校验处理，不需要跳转支付
    public boolean handleZeroFee(RequestOrder requestOrder) {
        // 0元付预处理
        if (requestOrder != null && !(requestOrder.getPayFee() > 0)) {
            // A fee of zero or below skips the payment apps; a null order counts as not free and
            // returns false. The method returns true at once, while the free order is still being
            // created.
            activity.getDialogManager().show(CreatePayFormProgressDialog.class, null);
            orderService.createFreeOrder(requestOrder, new SimpleObserver<PayOrder>() {
                @Override
                public void onNext(PayOrder order) {
                    super.onNext(order);
                    activity.getDialogManager().dismiss(CreatePayFormProgressDialog.class);
                    if (listener != null) {
                        listener.onPaid();
                    } else {
                        PayResultDialog.showSuccessDialog(activity, () -> {
                            // Unlike checkPayResult, this result carries no order id.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // onPayError also dismisses the form dialog shown above.
                    PayFlowController.this.onPayError(e);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Lets a caller take over what happens after a confirmed payment.
     */
    public interface PayListener {
        public void onPaid();
    }

}
