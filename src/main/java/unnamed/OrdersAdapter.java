/*
 * Shows a paged list of mixed rows on top of BaseItemAdapter. getItemViewType picks the stat row
 * or an order card by the item's class. Positions past the data are left to the base adapter.
 * createItemViewHolder and bindItemViewHolder then dispatch on that choice. Each card's buttons
 * either hand the order to cancelListener or open a route through Router, and the detail route
 * carries REQUEST_DETAIL.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.databinding.PayOrderContentItemBinding;
import com.vallenix.android.business.pay.databinding.PayOrderItemBinding;
import com.vallenix.android.business.pay.databinding.PayOrderStatItemBinding;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.orderlist.OrderStat;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.module.pay.orderlist.UserOrderItem;

import java.util.List;
import java.util.Locale;

/**
 * The order list: an optional head row counting the final payments due, then one card an order
 * with its items, price and status. A tap on a card opens its detail; 取消订单 goes to the cancel
 * listener; 查看物流 opens the parcel's tracking.
 */
public class OrdersAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

    /**
     * createItemViewHolder tests only TYPE_STAT, so any other type, TYPE_ORDER included, gets an
     * OrderHolder.
     */
    public static final int TYPE_STAT = 1;
    public static final int TYPE_ORDER = 2;
    /** The request code the order list reloads on. */
    public static final int REQUEST_DETAIL = 100;

    /**
     * May be null; the cancel tap checks it before calling.
     */
    public final Callback<UserOrder> cancelListener;

    public OrdersAdapter(PageLoader pageLoader, Callback<UserOrder> cancelListener) {
        super(pageLoader);
        this.cancelListener = cancelListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past items.size() hold rows the base adapter adds after the data, so
        // their type comes from super.
        if (position >= items.size()) {
            return super.getItemViewType(position);
        }
        // Any item that is not an OrderStat counts as an order, so the list must hold only
        // OrderStat and UserOrder items, or the cast in bindItemViewHolder fails.
        return getItem(position) instanceof OrderStat ? TYPE_STAT : TYPE_ORDER;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_STAT) {
            return new StatHolder(PayOrderStatItemBinding.inflate(inflater, parent, false));
        }
        return new OrderHolder(PayOrderItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = getItem(position);
        // Dispatches on the holder's class; the casts hold because getItemViewType and
        // createItemViewHolder agree on which item gets which holder.
        if (holder instanceof StatHolder) {
            ((StatHolder) holder).bind((OrderStat) item);
        } else {
            ((OrderHolder) holder).bind((UserOrder) item);
        }
    }

    /**
     * Static because it reads no adapter state.
     */
    public static class StatHolder extends RecyclerView.ViewHolder {
        public final PayOrderStatItemBinding binding;

        public StatHolder(PayOrderStatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderStat stat) {
            binding.statText.setText(String.format(Locale.CHINA, "你有%d笔订单待支付尾款", stat.getFinalPayCount()));
            binding.getRoot().setOnClickListener(v -> {
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.setPath("/pay/finalOrders");
                Router.getInstance().open(v.getContext(), builder.build());
            });
        }
    }

    /**
     * Not static, so bind can reach the adapter's cancelListener.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        public final PayOrderItemBinding binding;

        public OrderHolder(PayOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(UserOrder order) {
            binding.orderId.setText(String.format(Locale.CHINA, "订单号：%d", order.getId()));
            binding.status.setText(order.getStatusStr());

            // Holders are recycled, so the rows of the order bound before must be cleared here, or
            // each bind would stack more rows.
            binding.items.removeAllViews();
            List<UserOrderItem> orderItems = order.getItems();
            int count = 0;
            if (orderItems != null) {
                LayoutInflater inflater = LayoutInflater.from(binding.items.getContext());
                for (UserOrderItem orderItem : orderItems) {
                    // Passing true attaches each inflated row to binding.items, which is why no
                    // addView follows.
                    PayOrderContentItemBinding itemBinding = PayOrderContentItemBinding.inflate(inflater, binding.items, true);
                    itemBinding.title.setText(orderItem.getContentTitle());
                    itemBinding.price.setText(String.format(Locale.CHINA, "¥%.2f", orderItem.getPayFee()));
                    // Every row shows the order's creation time, not a time of its own item.
                    itemBinding.date.setText(TimeUtils.formatDateTime(order.getCreatedTime()));
                    // Each quantity below 1 counts as one item. For example, quantities 0 and 3
                    // give 4, shown as 共4件商品. Null items give 0.
                    count += Math.max(orderItem.getQuantity(), 1);
                }
            }
            binding.productCount.setText(String.format(Locale.CHINA, "共%d件商品", count));
            // Point orders show payPoint as a whole number of points; the others show the fee with
            // two decimals.
            binding.payFee.setText(order.isPoint()
                    ? String.format(Locale.CHINA, "实付：%d积分", order.payPoint)
                    : String.format(Locale.CHINA, "实付：¥%.2f", order.getPayFee()));

            // An unpaid order past its time can be neither paid nor cancelled.
            boolean expired = order.getStatus() == UserOrder.STATUS_UNPAID
                    && System.currentTimeMillis() > order.getExpiredTime();
            // expired uses the device clock and applies only to unpaid orders. An unpaid order
            // whose expiredTime has passed hides both pay and cancel.
            binding.pay.setVisibility(order.canPay() && !expired ? View.VISIBLE : View.GONE);
            binding.cancel.setVisibility(order.inProgress() && !expired ? View.VISIBLE : View.GONE);
            binding.logistics.setVisibility(order.getLogisticsInfo() != null ? View.VISIBLE : View.GONE);

            // Listeners are set again on each bind so that a recycled holder acts on the order it
            // now shows.
            binding.cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.accept(order);
                }
            });
            // The pay button does not pay here; like a tap on the card, it opens the order's
            // detail.
            binding.pay.setOnClickListener(v -> openDetail(v, order));
            binding.getRoot().setOnClickListener(v -> openDetail(v, order));
            binding.logistics.setOnClickListener(v -> {
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.setPath("/logistics/detail");
                builder.putExtra("logisticsInfo", order.getLogisticsInfo());
                Router.getInstance().open(v.getContext(), builder.build());
            });
        }

        public void openDetail(View view, UserOrder order) {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath("/pay/orders/detail");
            // Only the order id is passed to the detail route.
            builder.putExtra("userOrderId", order.getId());
            builder.setRequestCode(REQUEST_DETAIL);
            Router.getInstance().open(view.getContext(), builder.build());
        }
    }
}
