package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

/**
 * Shows one payment's steps on the paying screen: a progress dialog while it pays and checks, a
 * toast or a failure dialog that offers to retry when it fails, and on success (after the red
 * packet, when there is one) the screen finishes with RESULT_OK and the order id under
 * "key.pay.orderId".
 */
public class PayCallbacks implements PayPresenter.PayListener, PayPresenter.RetryHandler {
    public final FbActivity activity;
    public Runnable retryAction;
    /** The order being paid, once the presenter names it. */
    public String orderId;

    public PayCallbacks(FbActivity activity, Runnable retryAction) {
        this.activity = activity;
        this.retryAction = retryAction;
    }

    @Override
    public void setRetryAction(Runnable action) {
        this.retryAction = action;
    }

    @Override
    public void execute(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onOrderCreated(String orderId, RequestOrder requestOrder) {
        this.orderId = orderId;
    }

    @Override
    public void onPayStart() {
        activity.getDialogManager().showProgress(activity, "正在支付");
    }

    @Override
    public void onCheckingPayResult() {
        activity.getDialogManager().dismissProgress();
        activity.getDialogManager().showProgress(activity, "正在检查支付结果");
    }

    @Override
    public void onError(Throwable throwable) {
        activity.getDialogManager().dismissProgress();
        if (throwable instanceof PayPresenter.PayException) {
            PayPresenter.PayException payException = (PayPresenter.PayException) throwable;
            // 80 comes only after the payment went through, when the order has no red packet.
            if (payException.reason == 80) {
                onPaySuccess(orderId);
                return;
            }
            // 30 is a cancel, 42 a phone without Alipay: a toast is enough.
            if (payException.reason == 30) {
                ToastUtils.showShort("支付取消");
                return;
            } else if (payException.reason == 42) {
                ToastUtils.showShort("请先安装支付宝应用");
                return;
            }
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setDialogManager(activity.getDialogManager());
        builder.setTitle("支付失败");
        String detail = throwable instanceof PayPresenter.PayException ? ((PayPresenter.PayException) throwable).detail : null;
        builder.setMessage(!TextUtils.isEmpty(detail) ? detail : "支付未完成，请重试");
        builder.setPositiveText("重试");
        builder.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onPositiveClick() {
                if (retryAction != null) {
                    retryAction.run();
                }
            }
        });
        builder.build().show();
    }

    @Override
    public void onPaySuccess(String orderId) {
        activity.getDialogManager().dismissProgress();
        ToastUtils.showShort("支付成功");
        finishWithOrder(orderId);
    }

    @Override
    public void onPaySuccessWithRedPacket(String orderId, RedPacketInfo redPacketInfo) {
        activity.getDialogManager().dismissProgress();
        // Cancelling the packet, or closing the share dialog after opening it, ends the payment.
        new RedPacketShareDialog(activity, activity.getDialogManager(), new RedPacketShareDialog.ShareResultListener() {
            @Override
            public void onRedPacketOpened(String url, int bestLuckPosition) {
                RedPacketShareDialog.showShareDialog(activity, url, bestLuckPosition, new BaseDialog.DialogListener() {
                    @Override
                    public void onDismiss() {
                        finishWithOrder(orderId);
                    }
                });
            }

            @Override
            public void onCancel() {
                finishWithOrder(orderId);
            }

            @Override
            public void onDismiss() {
            }
        }, orderId, redPacketInfo).show();
    }

    public final void finishWithOrder(String orderId) {
        Intent result = new Intent();
        result.putExtra("key.pay.orderId", orderId);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
