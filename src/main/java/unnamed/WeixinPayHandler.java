/*
 * Fetches the server's signed WeChat payment parameters for an order, checks that WeChat is
 * installed, then hands the request to the WeChat SDK and waits for the outcome as a local
 * broadcast. A failed or empty server response and a missing WeChat both go to onError as
 * PayException code 60. Errors from the request itself reach onError as the subscription's error
 * consumer. The error code from the broadcast goes to onResult.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

import io.reactivex.functions.Consumer;

/**
 * Pays one order through WeChat: the server signs the pay request, WeChat's SDK opens it, and the
 * error code that comes back in the "pay.weixin" broadcast (0 paid, -2 cancelled) goes to the
 * result callback. Without WeChat on the phone the payment fails at once.
 */
public class WeixinPayHandler {
    public final Activity activity;

    public WeixinPayHandler(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderId, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Object> onResult,
                    Consumer<Throwable> onError) {
        ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class).payWeixin(orderId)
                .subscribe(rsp -> {
                    if (!rsp.isSuccess() || rsp.getData() == null) {
                        onError.accept(new PayPresenter.PayException(60, rsp.getMsg()));
                        return;
                    }
                    PayWeixinInfo info = rsp.getData();
                    // The API is built with the app id the server returned for this order, and
                    // registered with that same id just before sending.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, info.appid);
                    if (!api.isWXAppInstalled()) {
                        onError.accept(new PayPresenter.PayException(60, "请先安装微信"));
                        return;
                    }
                    LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
                    // The receiver is registered before sendReq, so a result broadcast that
                    // arrives quickly is not missed.
                    broadcasts.registerReceiver(new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Unregisters on the first broadcast, so each pay call delivers at
                            // most one result.
                            broadcasts.unregisterReceiver(this);
                            try {
                                // The result is the errcode extra, or -1 when the broadcast
                                // carries none.
                                onResult.accept(intent.getIntExtra("key.pay.weixin.errcode", -1));
                            } catch (Exception e) {
                                // An exception from onResult is only printed, so it cannot escape
                                // the receiver.
                                e.printStackTrace();
                            }
                        }
                    }, new IntentFilter("pay.weixin"));
                    api.registerApp(info.appid);
                    api.sendReq(WeixinPayHandler.toPayReq(info));
                }, onError);
    }

    /** WeChat's pay request, as the server signed it. */
    public static PayReq toPayReq(PayWeixinInfo info) {
        // Copies the server's signed fields one by one; the package field is named packageValue in
        // PayReq.
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.packageValue = info.packageValue;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        req.sign = info.sign;
        return req;
    }
}
