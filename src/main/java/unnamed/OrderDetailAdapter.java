/*
 * Builds the detail rows once, in the constructor, as two lists filled in step: types holds each
 * row's view type and rows holds the object that row binds. The rows run in this order: head,
 * items, address summaries, the first logistics track, then pay channels. The chosen channel is
 * kept in selectedChannel; channel taps change it and getSelectedChannel exposes it to the screen.
 * updateCountdown binds the head again, and its result tells the caller whether to keep ticking.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.databinding.OrderDetailHeadBinding;
import com.vallenix.android.business.pay.databinding.OrderDetailLogisticsBinding;
import com.vallenix.android.business.pay.databinding.PayChannelVerticalItemBinding;
import com.vallenix.android.business.pay.databinding.PayOrderContentItemBinding;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of an order's detail: its head (name, number, time, status with the time left to pay,
 * price), its items, where each of its product sets is sent (tapping one that may still change
 * hands its express id to the listener), its latest logistics track, and, while it is unpaid, the
 * channels it can be paid through, the first chosen until the user picks another.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes. TYPE_ADDRESS and TYPE_TRACK have no case in
     * onCreateViewHolder, so both inflate the logistics layout through its default branch.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_ADDRESS = 3;
    public static final int TYPE_TRACK = 4;
    public static final int TYPE_CHANNEL = 5;

    /**
     * Receives the express product set id of an address row whose status still allows a change.
     */
    public interface AddressListener {
        void onChangeAddress(long expressProductSetId);
    }

    public final UserOrder order;
    public final AddressListener addressListener;
    /**
     * add appends to both lists together, so a given position names the same row in each.
     */
    public final List<Object> rows = new ArrayList<>();
    public final List<Integer> types = new ArrayList<>();
    /**
     * Stays null when the order is not unpaid or has no channels. Otherwise it starts as the first
     * channel in payChannelInfo.
     */
    public DiscountInfo.ChannelInfo selectedChannel;

    public OrderDetailAdapter(UserOrder order, AddressListener addressListener) {
        this.order = order;
        this.addressListener = addressListener;
        // The head is added first, so it sits at position 0, which updateCountdown relies on.
        add(TYPE_HEAD, order);
        if (order.getItems() != null) {
            for (UserOrderItem item : order.getItems()) {
                add(TYPE_ITEM, item);
            }
        }
        // Both the express info and its summary list may be null; either one being null adds no
        // address rows.
        if (order.getExpressInfo() != null && order.getExpressInfo().getProductSummaries() != null) {
            for (UserOrder.ProductSummary summary : order.getExpressInfo().getProductSummaries()) {
                add(TYPE_ADDRESS, summary);
            }
        }
        // Only the first track gets a row. A null or empty track list adds none.
        if (order.getLogisticsTracks() != null && !order.getLogisticsTracks().isEmpty()) {
            add(TYPE_TRACK, order.getLogisticsTracks().get(0));
        }
        // Channel rows are added only for an unpaid order. The null check on selectedChannel makes
        // the first channel the default.
        if (order.getStatus() == UserOrder.STATUS_UNPAID && order.payChannelInfo != null) {
            for (DiscountInfo.ChannelInfo channel : order.payChannelInfo) {
                add(TYPE_CHANNEL, channel);
                if (selectedChannel == null) {
                    selectedChannel = channel;
                }
            }
        }
    }

    private void add(int type, Object row) {
        types.add(type);
        rows.add(row);
    }

    public DiscountInfo.ChannelInfo getSelectedChannel() {
        return selectedChannel;
    }

    /** Refreshes the time left to pay; false once there is nothing left to count down. */
    public boolean updateCountdown() {
        // The head is bound again before the check, so it also refreshes on the last tick.
        notifyItemChanged(0);
        // Returns true while the order is unpaid and its expiry time is still ahead of now. For
        // example, an expiry 5000 ms ahead gives true and a passed expiry gives false, which tells
        // the caller to stop its timer.
        return order.getStatus() == UserOrder.STATUS_UNPAID && order.getExpiredTime() > System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the same add call as the row, which lets onBindViewHolder cast the
        // row by type.
        return types.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each case keeps only the inflated root in a plain Holder. onBindViewHolder later
        // rebuilds the matching binding from that view.
        switch (viewType) {
            case TYPE_HEAD:
                return new Holder(OrderDetailHeadBinding.inflate(inflater, parent, false).getRoot());
            case TYPE_ITEM:
                return new Holder(PayOrderContentItemBinding.inflate(inflater, parent, false).getRoot());
            case TYPE_CHANNEL:
                return new Holder(PayChannelVerticalItemBinding.inflate(inflater, parent, false).getRoot());
            default:
                return new Holder(OrderDetailLogisticsBinding.inflate(inflater, parent, false).getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        View view = holder.itemView;
        // The cast in each case depends on types and rows having been filled together by add.
        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                bindHead(OrderDetailHeadBinding.bind(view));
                break;
            case TYPE_ITEM:
                UserOrderItem item = (UserOrderItem) row;
                PayOrderContentItemBinding itemBinding = PayOrderContentItemBinding.bind(view);
                itemBinding.title.setText(item.getContentTitle());
                itemBinding.price.setText(money(item.getPayFee()));
                // A quantity below 1 shows as x1. For example, 0 gives x1 and 3 gives x3.
                itemBinding.date.setText(String.format(Locale.CHINA, "x%d", Math.max(item.getQuantity(), 1)));
                break;
            case TYPE_ADDRESS:
                bindAddress(OrderDetailLogisticsBinding.bind(view), (UserOrder.ProductSummary) row);
                break;
            case TYPE_TRACK:
                UserOrder.OrderLogisticsTrack track = (UserOrder.OrderLogisticsTrack) row;
                OrderDetailLogisticsBinding trackBinding = OrderDetailLogisticsBinding.bind(view);
                // A track row uses the logistics layout, so it clears the receiver's contact
                // fields, hides the arrow and removes any click, which leaves it not tappable.
                trackBinding.receiver.setText("物流信息");
                trackBinding.phone.setText("");
                trackBinding.address.setText("");
                trackBinding.status.setText(track.getContext());
                trackBinding.date.setText(track.getTime());
                trackBinding.arrow.setVisibility(View.GONE);
                trackBinding.getRoot().setOnClickListener(null);
                break;
            case TYPE_CHANNEL:
                DiscountInfo.ChannelInfo channel = (DiscountInfo.ChannelInfo) row;
                PayChannelVerticalItemBinding channelBinding = PayChannelVerticalItemBinding.bind(view);
                channelBinding.payChannelText.setText(channelName(channel));
                // Selection is compared by reference with selectedChannel. The selected channel's
                // icon is tinted blue and the others grey.
                channelBinding.payChannelSelect.setSelected(channel == selectedChannel);
                channelBinding.payChannelSelect.setColorFilter(channel == selectedChannel ? Color.parseColor("#ff3c7cfc") : Color.parseColor("#ffc5c9d0"));
                // A tap stores the channel and binds every row again, so the channel selected
                // before loses its highlight.
                channelBinding.getRoot().setOnClickListener(v -> {
                    selectedChannel = channel;
                    notifyDataSetChanged();
                });
                break;
            default:
                break;
        }
    }

    public final void bindHead(OrderDetailHeadBinding binding) {
        List<UserOrderItem> items = order.getItems();
        // The order's name is the title of its first item, or empty when it has no items.
        binding.orderName.setText(items != null && !items.isEmpty() ? items.get(0).getContentTitle() : "");
        binding.orderId.setText(String.format(Locale.CHINA, "订单号：%d", order.getId()));
        binding.orderTime.setText("下单时间：" + TimeUtils.formatDateTime(order.getCreatedTime()));
        binding.payStatus.setText(order.getStatusStr());
        binding.paidStatus.setText(order.getStatus() == UserOrder.STATUS_UNPAID ? "需付款" : "实付款");
        binding.totalTitle.setText("商品总价");
        // A points order shows payPoint with the points suffix; any other order shows its total
        // fee as money.
        binding.total.setText(order.isPoint() ? String.format(Locale.CHINA, "%d积分", order.payPoint) : money(order.getTotalFee()));
        UserOrder.DiscountDesc discount = order.getDiscount();
        // The discount title and amount appear only when the total discount is above zero; the
        // amount is shown with a leading minus.
        boolean hasDiscount = discount != null && discount.getTotalDiscountFee() > 0;
        binding.discountTitle.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.discount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.discountTitle.setText("优惠");
        binding.discount.setText(hasDiscount ? "-" + money(discount.getTotalDiscountFee()) : "");
        // The pay fee line follows the same points-or-money rule as the total.
        binding.payFee.setText(order.isPoint() ? String.format(Locale.CHINA, "%d积分", order.payPoint) : money(order.getPayFee()));
        // price always shows the money pay fee, even for a points order, unlike payFee above.
        binding.price.setText(money(order.getPayFee()));
        // The instalment tip, the instalment fee and the view-more element are hidden for every
        // order.
        binding.payInstalmentTip.setVisibility(View.GONE);
        binding.payInstalmentFee.setVisibility(View.GONE);
        binding.viewMore.setVisibility(View.GONE);
    }

    public final void bindAddress(OrderDetailLogisticsBinding binding, UserOrder.ProductSummary summary) {
        UserOrder.OrderAddress address = summary.getUserExpressAddress();
        // Without a stored address, the receiver line shows the summary's address tip, and the
        // phone and address stay empty.
        binding.receiver.setText(address != null ? "收货人：" + address.getName() : summary.getExpressAddressTip());
        binding.phone.setText(address != null ? address.getPhone() : "");
        // The full address is the province, city, county and street joined with no separators.
        binding.address.setText(address != null
                ? address.getProvince() + address.getCity() + address.getCounty() + address.getAddress() : "");
        binding.status.setText(summary.getDeliveryTip());
        binding.date.setText("");
        // Only STATUS_CAN_UPDATE shows the arrow and installs a click. Otherwise the click is
        // cleared, and it is also cleared when addressListener is null, even though the arrow may
        // still show.
        boolean canChange = summary.getAddressStatus() == UserOrder.ProductSummary.STATUS_CAN_UPDATE;
        binding.arrow.setVisibility(canChange ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(canChange && addressListener != null
                ? v -> addressListener.onChangeAddress(summary.getExpressProductSetId()) : null);
    }

    public static String channelName(DiscountInfo.ChannelInfo channel) {
        // A name from the server takes precedence. Otherwise the label is chosen by channel:
        // WEIXIN and ALIPAY_HB each get their own label, and every other channel gets the last
        // label.
        if (channel.name != null) {
            return channel.name;
        }
        if (channel.getPayChannel() == PayApis.TradeChannel.WEIXIN) {
            return "微信支付";
        } else if (channel.getPayChannel() == PayApis.TradeChannel.ALIPAY_HB) {
            return "花呗分期";
        }
        return "支付宝支付";
    }

    public static String money(double fee) {
        // Formats the fee with two decimals and a leading yuan sign; for example, 12.5 becomes
        // ¥12.50.
        return String.format(Locale.CHINA, "¥%.2f", fee);
    }

    /**
     * A bare holder, since binding is done from the item view in onBindViewHolder.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
