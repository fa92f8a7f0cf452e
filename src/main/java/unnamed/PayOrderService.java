package unnamed;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.orderlist.UserOrder;

import java.util.function.Function;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The server's side of one payment of a PayFlowController: its order (a free one is settled by
 * being created), WeChat's pay request for it, and whether the server counts it as paid.
 */
public class PayOrderService {
    public final String source;
    public PayOrder payOrder;
    /** The WeChat pay request handed to WeChat last; its result names it. */
    public String prepayId;

    public PayOrderService(String source) {
        this.source = source;
    }

    public void setPayOrder(PayOrder payOrder) {
        this.payOrder = payOrder;
    }

    public long getOrderId() {
        return payOrder != null ? payOrder.getId() : 0;
    }

    public void createFreeOrder(RequestOrder requestOrder, Observer<PayOrder> observer) {
        PayHelper.createOrder(requestOrder, source)
                .doOnNext(this::setPayOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Creates the order, has the server sign its WeChat pay request and hands that to WeChat; the
     * result comes back in the "pay.weixin" broadcast. Any failure before goes to onError.
     */
    public void requestWeixinPay(RequestOrder requestOrder, IWXAPI api, Function<Throwable, Boolean> onError) {
        PayHelper.createOrder(requestOrder, source)
                .flatMap(order -> {
                    setPayOrder(order);
                    return payApis().payWeixin(String.valueOf(order.getId()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (!rsp.isSuccess() || rsp.getData() == null) {
                        onError.apply(new Exception(rsp.getMsg()));
                        return;
                    }
                    if (!api.isWXAppInstalled()) {
                        onError.apply(new Exception("请先安装微信"));
                        return;
                    }
                    PayWeixinInfo info = rsp.getData();
                    prepayId = info.prepayid;
                    api.registerApp(info.appid);
                    api.sendReq(WeixinPayHandler.toPayReq(info));
                }, onError::apply);
    }

    /** A WeChat result is this order's payment made when its code is 0 and it names this request. */
    public boolean isWeixinPaySuccess(String prepayId, int resultCode) {
        return resultCode == 0 && (prepayId == null || prepayId.equals(this.prepayId));
    }

    /** Asks the server whether the order is paid; the answer (false when it can't say) goes to onResult. */
    public void queryPayResult(Function<Boolean, Boolean> onResult) {
        payApis().getOrderStatus(String.valueOf(getOrderId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onResult.apply(rsp.isSuccess()
                                && String.valueOf(UserOrder.STATUS_PAID).equals(rsp.getData())),
                        e -> onResult.apply(false));
    }

    private static PayApis payApis() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class);
    }
}
