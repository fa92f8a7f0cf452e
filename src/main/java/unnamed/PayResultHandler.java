/*
 * Turns payment presenter callbacks into UI for a pay activity: progress dialogs while paying and
 * while checking, and a success dialog that finishes the activity with RESULT_OK and the order id.
 * Errors lead to an unpaid-order dialog, a toast or a fail dialog. onOrderCreated records the
 * order id that onError passes on when one exception code counts as success. The fail dialog's
 * close action runs dismissCallback, and setRetry and setRetryAction overwrite that same field, so
 * the retry action and the dismiss callback share one slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.dialog.UnPaidOrderDialog;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;

import java.util.HashMap;
import java.util.Map;

public class PayResultHandler implements PayPresenter.PayListener, PayPresenter.RetryHandler {
    public FbActivity activity;
    public Runnable dismissCallback;
    /** The order being paid, once the presenter names it. */
    public String orderId;

    public PayResultHandler(FbActivity activity, Runnable dismissCallback) {
        this.activity = activity;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void execute(Runnable runnable) {
        // runOnUiThread runs the task at once when already on the UI thread; otherwise it posts
        // the task to the UI thread's queue.
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onError(Throwable reason) {
        // 80 comes only after the payment went through, when the order has no red packet.
        if (reason instanceof PayPresenter.PayException && ((PayPresenter.PayException) reason).reason == 80) {
            // Uses the id saved by onOrderCreated, which is null if the presenter never reported
            // an order.
            onPaySuccess(orderId);
            return;
        }
        onPayError(reason);
    }

    public void onPayError(Throwable reason) {
        // Any progress dialog left by onPayStart or onCheckingPayResult is closed before an error
        // is shown.
        activity.getDialogManager().dismissProgressDialog();
        // Codes 11, 30 and 42 each return early without the fail dialog. Any other PayException
        // toasts its detail, if it has one, and then falls through to the fail dialog.
        if (reason instanceof PayPresenter.PayException) {
            PayPresenter.PayException payException = (PayPresenter.PayException) reason;
            // For code 11 the detail holds the id of an existing unpaid order. It is parsed as a
            // long, so a non-numeric detail throws NumberFormatException.
            if (payException.reason == 11) {
                long id = Long.parseLong(payException.detail);
                Bundle args = new Bundle();
                UnPaidOrder unPaidOrder = new UnPaidOrder();
                unPaidOrder.setOrderId(id);
                args.putSerializable(UnPaidOrder.class.getName(), unPaidOrder);
                activity.getDialogManager().showDialog(UnPaidOrderDialog.class, args);
                return;
            } else if (payException.reason == 30) {
                ToastUtils.showShort("支付取消");
                return;
            } else if (payException.reason == 42) {
                ToastUtils.showShort("请先安装支付宝应用");
                return;
            } else if (!EmptyUtils.isEmpty(payException.detail)) {
                ToastUtils.showShort(payException.detail);
            }
        }
        if (reason instanceof ApiFailException) {
            boolean handled = false;
            Response response = ((ApiFailException) reason).getData();
            // Server code 2 carries an order in its data. When that parses with a positive id, the
            // unpaid-order dialog replaces both the toast and the fail dialog.
            if (response.getCode() == 2) {
                PayOrder payOrder = JsonUtils2.fromJson(String.valueOf(response.getData()), PayOrder.class);
                if (payOrder != null && payOrder.getId() > 0L) {
                    handled = true;
                    Bundle args = new Bundle();
                    UnPaidOrder unPaidOrder = new UnPaidOrder();
                    unPaidOrder.setOrderId(payOrder.getId());
                    args.putSerializable(UnPaidOrder.class.getName(), unPaidOrder);
                    activity.getDialogManager().showDialog(UnPaidOrderDialog.class, args);
                }
            }
            if (handled) {
                return;
            }
            // Otherwise the server message is shown, and the fail dialog still follows.
            ToastUtils.showShort(response.getMsg());
        }
        // dismissCallback is read when the dialog closes, not now, so a retry action set after
        // this call still runs.
        PayResultDialog.showFailDialog(activity, () -> {
            if (dismissCallback != null) {
                dismissCallback.run();
            }
        });
    }

    @Override
    public void onCheckingPayResult() {
        // Replaces the progress dialog left by onPayStart with the checking message.
        activity.getDialogManager().dismissProgressDialog();
        activity.getDialogManager().showProgressDialog(activity, "正在检查支付结果");
    }

    @Override
    public void onPaySuccess(final String orderId) {
        activity.getDialogManager().dismissProgressDialog();
        // The activity finishes only when the success dialog's action runs. It returns the order
        // id under "key.pay.orderId".
        PayResultDialog.showSuccessDialog(activity, () -> {
            Intent retIntent = new Intent();
            retIntent.putExtra("key.pay.orderId", orderId);
            activity.setResult(Activity.RESULT_OK, retIntent);
            activity.finish();
        });
    }

    @Override
    public void onPayStart() {
        activity.getDialogManager().showProgressDialog(activity, "正在支付");
    }

    @Override
    public void onPaySuccessWithRedPacket(final String orderId, RedPacketInfo redPacketInfo) {
        activity.getDialogManager().dismissProgressDialog();
        // Both closing paths, cancelling and dismissing the share dialog, finish with RESULT_OK
        // and the order id, as onPaySuccess does.
        new RedPacketShareDialog(activity, activity.getDialogManager(), new RedPacketShareDialog.ShareResultListener() {
            @Override
            public void onRedPacketOpened(String url, int entrance) {
                // Opening the packet shows a share dialog, and dismissing that dialog finishes the
                // activity. The opened event is logged after the share dialog is shown.
                RedPacketShareDialog.showShareDialog(activity, url, entrance, new BaseDialog.DialogListener() {
                    @Override
                    public void onDismiss() {
                        finishWithResult();
                    }
                });
                sendPageEvent(10013007L);
            }

            @Override
            public void onCancel() {
                finishWithResult();
            }

            @Override
            public void onDismiss() {
                // Opening the packet dismisses this dialog too; the share dialog then ends it.
            }

            private void finishWithResult() {
                Intent retIntent = new Intent();
                retIntent.putExtra("key.pay.orderId", orderId);
                activity.setResult(Activity.RESULT_OK, retIntent);
                activity.finish();
            }
        }, orderId, redPacketInfo).show();
        // Logged once the red-packet dialog is shown, separately from the opened event.
        sendPageEvent(10013006L);
    }

    public void setDismissCallback(Runnable callback) {
        this.dismissCallback = callback;
    }

    /** The fail dialog's retry button runs the action set here. */
    public void setRetry(Runnable retry) {
        // Writes the same dismissCallback field, so this replaces the constructor's callback, and
        // setting a dismiss callback later replaces the retry.
        setDismissCallback(retry);
    }

    @Override
    public void setRetryAction(Runnable action) {
        setRetry(action);
    }

    public final void sendPageEvent(long eventId) {
        // The page properties from LogUtils gain a "page" key. A new map is used when they are
        // empty, and "unknown" is used when the activity has no page name.
        Map properties = LogUtils.getInstance().getPageProperties(activity);
        if (EmptyUtils.isEmpty(properties)) {
            properties = new HashMap<>();
        }
        String pageName = activity.getPageName();
        if (EmptyUtils.isEmpty(pageName)) {
            pageName = "unknown";
        }
        properties.put("page", pageName);
        ClickLogger.logEvent(eventId, properties);
    }

    @Override
    public void onOrderCreated(String orderId, RequestOrder requestOrder) {
        // onError passes on this field on code 80, not onPaySuccess's own parameter.
        this.orderId = orderId;
    }
}
