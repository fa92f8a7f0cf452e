/*
 * Bridges a web page to native payment. The page calls showPayment with a JSON string, and the
 * result comes back as calls to window.onPaySuccess, window.onPayCancel or window.onPayFail on the
 * same page. showPayment parses the JSON into Param and maps its type to a trade channel.
 * payWithType then builds a result handler bound to the hosting FbActivity and a PayPresenter,
 * registers the pay call as the handler's retry, and runs it. Results reach the page by loading
 * javascript: URLs into the WebView.
 */
package com.vallenix.android.module.pay.webinterface;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.webview.JsMethodManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

import unnamed.JsonUtils2;
import unnamed.PayResultHandler;

public class PayWebInterface extends JsMethodManager.JsInterface {
    public static final String NAME = "hybridPayment";
    public static final int REQ_PAY = 2329;

    public PayWebInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public void showPayment(String paramStr) {
        Param param = JsonUtils2.fromJson(paramStr, Param.class);
        // A null or empty type stops here after a toast, and no payment starts.
        if (TextUtils.isEmpty(param.type)) {
            ToastUtils.showShort("没有指定支付方式");
            return;
        }
        // Matching is exact and case sensitive: "ali" selects Alipay, "weixin" selects WeChat, and
        // anything else only shows a toast.
        switch (param.type) {
            case "ali":
                payWithType(PayApis.TradeChannel.ALIPAY, param.getPrefix(), param.getOrderId());
                break;
            case "weixin":
                payWithType(PayApis.TradeChannel.WEIXIN, param.getPrefix(), param.getOrderId());
                break;
            default:
                ToastUtils.showShort("不支持该方式支付");
        }
    }

    private void payWithType(final PayApis.TradeChannel type, final String prefix, final String orderNum) {
        // The inherited activity must be an FbActivity, or this cast throws ClassCastException.
        final FbActivity fbActivity = (FbActivity) activity;
        PayResultHandler handler = new PayResultHandler(fbActivity, null) {

            @Override
            public void onPaySuccess(String resultStr) {
                fbActivity.getDialogManager().dismiss();
                webView.loadUrl("javascript:window.onPaySuccess()");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:window.onPaySuccess()");
            }

            @Override
            public void onPayError(Throwable throwable) {
                // The activity's dialog is dismissed before the error is examined, so it closes on
                // every error path, including the fallback to super.
                fbActivity.getDialogManager().dismiss();
                // Only PayPresenter.PayException results are reported to the page: reason 30
                // becomes onPayCancel, 42 becomes onPayFail with a fixed message asking to install
                // Alipay, and any other reason passes the exception's detail.
                if (throwable instanceof PayPresenter.PayException) {
                    switch (((PayPresenter.PayException) throwable).reason) {
                        case 30:
                            webView.loadUrl("javascript:window.onPayCancel()");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:window.onPayCancel()");
                            return;
                        case 42:
                            webView.loadUrl("javascript:window.onPayFail(\"请先安装支付宝应用\")");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:window.onPayFail(\"请先安装支付宝应用\")");
                            return;
                        default:
                            // Quote the detail so it is passed to the page as a JS string literal
                            String failUrl = "javascript:window.onPayFail("
                                    + JSONObject.quote(String.valueOf(((PayPresenter.PayException) throwable).detail)) + ")";
                            // For a null detail, String.valueOf yields the four letters null, and
                            // quote wraps them in double quotes, so the page receives a string
                            // rather than a JS null.
                            webView.loadUrl(failUrl);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, failUrl);
                            return;
                    }
                } else {
                    // Any other throwable gets the base handler's own error handling.
                    super.onPayError(throwable);
                }
            }
        };
        PayPresenter payPresenter = new PayPresenter((FbActivity) activity, handler);
        // The lambda captures the channel and order number, so each run pays the same order
        // through the same channel.
        Runnable runnable = () -> payPresenter.payOrder(type, orderNum, null);
        // The retry is registered before the first run.
        handler.setRetry(runnable);
        runnable.run();
    }

    /**
     * Filled from the page's JSON by JsonUtils2; type selects the channel and orderId is the order
     * to pay.
     */
    public static class Param extends BaseData {
        public String orderId;
        public String prefix;
        public String type;

        public String getOrderId() {
            return orderId;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getType() {
            return type;
        }
    }

    @Override
    public String getJsClassName() {
        return NAME;
    }
}
