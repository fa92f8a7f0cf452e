package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;

/**
 * Offers on a pay page the pay channels that the server gives with each discount it works out.
 */
public class PayChannelRender {

    public PayChannelRender(LifecycleOwner owner, IPayViewModel viewModel, IPayChannelView view) {
        viewModel.getDiscountInfoLiveData().observe(owner, discountInfo -> {
            if (discountInfo != null) {
                view.setTradeChannels(discountInfo.tradeChannels);
            }
        });
    }
}
