package com.vallenix.android.module.pay.huabei.view.channel;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.module.pay.data.DiscountInfo;

import java.util.List;

/**
 * A pay page's choice of pay channel, among those the server offers for the order.
 */
public interface IPayChannelView {

    void setTradeChannels(List<DiscountInfo.ChannelInfo> channels);

    /** The chosen channel; null while none is offered. */
    PayApis.TradeChannel getPayChannel();

    /** The instalment plan chosen with the channel, if it pays by instalments. */
    DiscountInfo.InstalmentInfo getInstalmentInfo();
}
