/*
 * Wraps the pay service for an order's red packet: one shared instance asks ApiFactory for a
 * PayApis on the login API prefix each time service() is called, and both getters pass the order
 * id straight through to it.
 */
package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * An order's red packet to share and the channels it can still be paid through.
 */
public class RedPacketApis {

    private static final RedPacketApis INSTANCE = new RedPacketApis();

    public static RedPacketApis getApi() {
        return INSTANCE;
    }

    public PayApis service() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class);
    }

    public ApiObservable<BaseRsp<RedPacketInfo>> getRedPacketInfo(String orderId) {
        return service().getRedPacketActivity(orderId);
    }

    /**
     * The channels come back as a list inside BaseRsp.
     */
    public ApiObservable<BaseRsp<List<DiscountInfo.ChannelInfo>>> getPayChannels(String orderId) {
        return service().getTradeChannels(orderId);
    }
}
