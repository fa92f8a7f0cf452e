package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

import io.reactivex.functions.Consumer;

/**
 * Pays one order through Alipay: the server signs the order string (as an instalment plan when one
 * is given), Alipay's SDK pays it on a thread of its own, and its {@link AliPayResult} goes to the
 * result callback.
 */
public class AliPayHandler {
    public final Activity activity;

    public AliPayHandler(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderId, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Object> onResult,
                    Consumer<Throwable> onError) {
        PayApis.AlipayOrderRequestData request = new PayApis.AlipayOrderRequestData(orderId,
                instalmentInfo != null ? PayApis.TradeChannel.ALIPAY_HB : PayApis.TradeChannel.ALIPAY,
                instalmentInfo != null, instalmentInfo != null ? instalmentInfo.period : 0);
        PayApiFactory.get().getAlipayOrderInfo(request).subscribe(rsp -> {
            if (!rsp.isSuccess()) {
                onError.accept(new PayPresenter.PayException(40, rsp.getMsg()));
                return;
            }
            // payV2 blocks until the user leaves Alipay.
            new Thread(() -> {
                try {
                    onResult.accept(new AliPayResult(new PayTask(activity).payV2(rsp.getData(), true)));
                } catch (Exception e) {
                    try {
                        onError.accept(e);
                    } catch (Exception ignored) {
                    }
                }
            }).start();
        }, onError);
    }
}
