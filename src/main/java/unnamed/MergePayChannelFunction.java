/*
 * An RxJava mapping step that holds an order response and, for each pay-channel response it is
 * applied to, returns what OrderDetailViewModel.mergePayChannel makes of the two.
 */
package unnamed;

import com.vallenix.android.module.pay.orderdetail.OrderDetailViewModel;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Puts the pay channels answered for an order into that order's answer.
 */
public class MergePayChannelFunction implements Function<BaseRsp<? extends List<?>>, BaseRsp<UserOrder>> {
    public final BaseRsp<UserOrder> orderRsp;

    public MergePayChannelFunction(BaseRsp<UserOrder> orderRsp) {
        this.orderRsp = orderRsp;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseRsp<UserOrder> apply(BaseRsp<? extends List<?>> channelRsp) throws Exception {
        // The channel response is passed on with its element type unchecked.
        return OrderDetailViewModel.mergePayChannel(orderRsp, channelRsp);
    }
}
