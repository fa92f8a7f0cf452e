/*
 * Shows goods in a list, one row per item, and runs a live per-row countdown for timed sales. The
 * adapter binds each row from its Goods. When a row attaches, the adapter reports it to
 * attachCallback and restarts its countdown; when the row detaches, it stops the countdown.
 * Binding fills the text fields from ShoppingCartFormatter and picks the buy label and badge style
 * from the sale state. When the status carries an end time, binding starts a one-second interval
 * that updates the remaining time on the main thread and rebinds the row once the time runs out.
 */
package unnamed;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.ShoppingCartGoodsItemViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

public class ShoppingCartAdapter extends ItemListAdapter<Goods, ShoppingCartAdapter.ShoppingCartGoodsViewHolder> {

    /**
     * Given to every holder as its selectCallback, so it fires when a row is clicked.
     */
    public final ArticlePredicate<Goods, Boolean> detailCallback;
    /**
     * Called with the row's Goods each time that row attaches to the window.
     */
    public final ArticlePredicate<Goods, Boolean> attachCallback;

    public ShoppingCartAdapter(ArticlePredicate<Goods, Boolean> detailCallback,
                               ArticlePredicate<Goods, Boolean> attachCallback) {
        this.detailCallback = detailCallback;
        this.attachCallback = attachCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingCartGoodsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @NonNull
    @Override
    public ShoppingCartGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShoppingCartGoodsViewHolder(parent, detailCallback);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ShoppingCartGoodsViewHolder holder) {
        attachCallback.apply(getItem(holder.getAbsoluteAdapterPosition()));
        // A detach only disposes the timer, so without this a reattached row would keep showing a
        // frozen remaining time.
        holder.restartCountdown();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ShoppingCartGoodsViewHolder holder) {
        // Disposes the row's timer so it stops updating an off-screen view; the holder keeps its
        // goods for restartCountdown.
        ShoppingCartGoodsViewHolder.unbind(holder);
    }

    public static class ShoppingCartGoodsViewHolder extends BindingViewHolder<ShoppingCartGoodsItemViewBinding> {

        public final ArticlePredicate<Goods, Boolean> selectCallback;
        /**
         * Timer for the current countdown; after cancelCountdown it still points at the disposed
         * subscription, which restartCountdown reads as not running.
         */
        public Disposable subscription;
        public Goods goods;

        public ShoppingCartGoodsViewHolder(@NonNull ViewGroup parent, ArticlePredicate<Goods, Boolean> selectCallback) {
            super(parent, ShoppingCartGoodsItemViewBinding.class);
            this.selectCallback = selectCallback;
        }

        /** Starts the countdown again after a detach disposed it; one still running is kept. */
        private void restartCountdown() {
            if (goods == null || subscription != null && !subscription.isDisposed()) {
                return;
            }
            Pair<String, Object> status = ShoppingCartFormatter.getSaleStatus(goods);
            // Needs both an end time and a time view that the last bind left visible; a String
            // status or a hidden time view starts nothing.
            if (status.second instanceof Long && binding.saleStatusTime.getVisibility() == View.VISIBLE) {
                startCountdown((Long) status.second);
            }
        }

        public static void unbind(ShoppingCartGoodsViewHolder holder) {
            holder.cancelCountdown();
        }

        public void bind(@NonNull Goods goods) {
            this.goods = goods;
            binding.order.setText(String.valueOf(goods.getOrdinal()));
            binding.title.setText(ShoppingCartFormatter.getTitle(itemView.getContext(), goods));

            CharSequence subtitle = ShoppingCartFormatter.getSubtitle(goods);
            if (!StringUtils2.isEmpty(subtitle)) {
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.subtitle.setText(subtitle);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }

            binding.price.setText(ShoppingCartFormatter.getPrice(goods));

            String promotion = ShoppingCartFormatter.getPromotion(goods);
            if (!StringUtils2.isEmpty(promotion)) {
                binding.promotion.setVisibility(View.VISIBLE);
                binding.promotion.setText(promotion);
            } else {
                binding.promotion.setVisibility(View.GONE);
            }

            // Sale states -1 and 1 show "详情" and states 0 and 2 show "抢购"; any other value leaves
            // the text from the previous bind.
            int buttonStatus = ShoppingCartFormatter.getSaleState(goods);
            switch (buttonStatus) {
                case -1:
                    binding.buy.setText("详情");
                    break;
                case 0:
                    binding.buy.setText("抢购");
                    break;
                case 1:
                    binding.buy.setText("详情");
                    break;
                case 2:
                    binding.buy.setText("抢购");
                    break;
            }

            // status.first is the badge label; status.second is text shown as is, a Long end time
            // in milliseconds that is counted down, or empty.
            Pair<String, Object> status = ShoppingCartFormatter.getSaleStatus(goods);
            // Stops any earlier timer first, so a rebind, including one made from the timer
            // itself, never leaves two intervals writing the same view.
            cancelCountdown();
            if (!StringUtils2.isEmpty((CharSequence) status.first)) {
                binding.saleStatusText.setVisibility(View.VISIBLE);
                binding.saleStatusText.setText(status.first);

                if (!StringUtils.isEmptyObject(status.second)) {
                    binding.saleStatusTime.setVisibility(View.VISIBLE);
                    if (status.second instanceof String) {
                        binding.saleStatusTime.setText((String) status.second);
                    } else if (status.second instanceof Long) {
                        startCountdown((Long) status.second);
                    }
                } else {
                    binding.saleStatusTime.setVisibility(View.GONE);
                }

                // States -1 and 1 share the stop drawable and one shadow colour, while 0 and 2
                // choose their style from the label text.
                switch (buttonStatus) {
                    case -1:
                        binding.saleStatusText.getLayoutParams().width = DensityUtils2.dp2px(60);
                        binding.saleStatusText.setBackground(itemView.getResources().getDrawable(R.drawable.shopping_cart_sale_status_stop));
                        binding.saleStatusText.setShadowLayer(2.0f, 0.0f, 1.0f, Color.parseColor("#919293"));
                        break;
                    case 0:
                    case 2:
                        if (StringUtils2.contentEquals((CharSequence) status.first, "距停售")) {
                            binding.saleStatusText.getLayoutParams().width = DensityUtils2.dp2px(60);
                            binding.saleStatusText.setBackground(itemView.getResources().getDrawable(R.drawable.shopping_cart_sale_status_ju_stop));
                            binding.saleStatusText.setShadowLayer(2.0f, 0.0f, 1.0f, Color.parseColor("#FF3900"));
                        } else {
                            // Labels longer than three characters get the wider big background: a
                            // four-character label gives 65.5 dp, a three-character one 60 dp.
                            boolean isTextBig = ((String) status.first).length() > 3;
                            binding.saleStatusText.getLayoutParams().width = DensityUtils2.dp2px(isTextBig ? 65.5f : 60);
                            binding.saleStatusText.setBackground(itemView.getResources().getDrawable(isTextBig ? R.drawable.shopping_cart_sale_status_ju_start_big : R.drawable.shopping_cart_sale_status_ju_start));
                            binding.saleStatusText.setShadowLayer(2.0f, 0.0f, 1.0f, Color.parseColor("#FF8501"));
                        }
                        break;
                    case 1:
                        binding.saleStatusText.getLayoutParams().width = DensityUtils2.dp2px(60);
                        binding.saleStatusText.setBackground(itemView.getResources().getDrawable(R.drawable.shopping_cart_sale_status_stop));
                        binding.saleStatusText.setShadowLayer(2.0f, 0.0f, 1.0f, Color.parseColor("#919293"));
                        break;
                }
            } else {
                binding.saleStatusText.setVisibility(View.GONE);
                binding.saleStatusTime.setVisibility(View.GONE);
            }

            String limit = ShoppingCartFormatter.getLimit(goods);
            if (!StringUtils2.isEmpty(limit)) {
                binding.limit.setVisibility(View.VISIBLE);
                binding.limit.setText(limit);
            } else {
                binding.limit.setVisibility(View.GONE);
            }

            if (binding.saleStatusText.getVisibility() == View.VISIBLE
                    || binding.limit.getVisibility() == View.VISIBLE) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }

            // Runs after the visibility choices above and overrides them, so the padding below
            // sees the badge as hidden.
            if (SpanTextHelper.isTargetGuideGoods(goods)) {
                binding.divider.setVisibility(View.GONE);
                binding.saleStatusText.setVisibility(View.GONE);
                binding.saleStatusTime.setVisibility(View.GONE);
                binding.limit.setVisibility(View.GONE);
            }

            // Bottom padding is 6 dp under a visible badge and 11 dp otherwise.
            binding.container.setPadding(0,0,0,
                    DensityUtils2.dp2px(binding.saleStatusText.getVisibility() == View.VISIBLE ? 6 : 11));

            // The listener captures the goods from this bind, so a recycled row reports its
            // current item.
            itemView.setOnClickListener(v -> {
                selectCallback.apply(goods);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void resetViews() {
            binding.divider.setVisibility(View.GONE);
            binding.limit.setVisibility(View.GONE);
            binding.saleStatusText.setVisibility(View.GONE);
            binding.saleStatusTime.setVisibility(View.GONE);
        }

        // Updates the remaining seconds every second; rebinds once the end time has passed.
        public final void startCountdown(long endTimeInMills) {
            // Whole seconds left, truncated by integer division: an end 2,500 ms away gives 2,
            // which is shown as 2,000 ms; zero or a past end gives empty text.
            long initialLeft = (endTimeInMills - System.currentTimeMillis()) / TimeUnit.SECONDS.toMillis(1);
            if (initialLeft > 0) {
                binding.saleStatusTime.setText(TimeFormatter.formatCountdown(TimeUnit.SECONDS.toMillis(initialLeft)));
            } else {
                binding.saleStatusTime.setText("");
            }
            // Ticks are observed on the main thread because they write views and may call bind.
            subscription = ApiObservable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(aLong -> {
                        // Recomputed from the clock on each tick rather than decremented, so a
                        // late tick still shows the right time.
                        long left = (endTimeInMills - System.currentTimeMillis()) / TimeUnit.SECONDS.toMillis(1);
                        if (left <= 0) {
                            // Rebinding cancels this subscription and reads a fresh status, so the
                            // row moves to its next sale stage, or starts a new countdown if
                            // another end time comes back.
                            ShoppingCartGoodsViewHolder.this.bind(goods);
                        } else {
                            binding.saleStatusTime.setText(TimeFormatter.formatCountdown(TimeUnit.SECONDS.toMillis(left)));
                        }
                    });

        }

        public final void cancelCountdown() {
            // An absent or already disposed timer makes this a no-op; the reference itself is
            // kept.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }
}
