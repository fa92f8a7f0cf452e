package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * What a pay screen (BasePayActivity.createPayHelper) pays: whether its order is ready and valid,
 * the order itself, and the screen results that its own steps started. Beside that, the pay
 * flow's steps before a payment channel: creating the order (as PayPresenter does, with the source
 * as its fb_source), and the app's WeChat API that a WeChat payment goes through.
 */
public abstract class PayHelper {

    public abstract boolean isReady();

    public abstract boolean validate();

    public abstract RequestOrder getPayRequest();

    /** Whether the result belongs to one of this helper's own steps (then it is handled here). */
    public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * A refused order comes out as ApiFailException carrying the answer; with code 2 its data is
     * the unpaid order (as JSON) that the flow offers instead.
     */
    public static Observable<PayOrder> createOrder(RequestOrder requestOrder, String source) {
        RequestBody body = RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, JsonUtils.toJson(requestOrder));
        return PayApiFactory.get().createOrder(source, body).map(rsp -> {
            if (!rsp.isSuccess() || rsp.getData() == null) {
                Response response = new Response();
                response.code = rsp.getCode();
                response.msg = rsp.getMsg();
                response.data = rsp.getData() == null ? null : JsonUtils.toJson(rsp.getData());
                throw new ApiFailException(response);
            }
            return rsp.getData();
        });
    }

    public static IWXAPI getWeixinApi(Activity activity) {
        return WeChatSdk.getApi();
    }
}
