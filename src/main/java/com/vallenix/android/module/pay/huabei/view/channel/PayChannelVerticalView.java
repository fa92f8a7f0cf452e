/*
 * Keeps the offered pay channels and one chosen channel, and shows them as tappable rows through
 * an inner RecyclerView adapter that reads both fields. setTradeChannels replaces the channel list
 * and carries the choice over by channel kind, falling back to the first channel. A tap on a row
 * changes the choice and redraws every row. The horizontal subclass reuses all of this and swaps
 * only the layout manager.
 */
package com.vallenix.android.module.pay.huabei.view.channel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.databinding.PayChannelVerticalBinding;
import com.vallenix.android.business.pay.databinding.PayChannelVerticalItemBinding;
import com.vallenix.android.module.pay.data.DiscountInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderDetailAdapter;

/**
 * The pay channels one under another (pay_channel_vertical), one row each; a tap on a row chooses
 * it. The first channel is chosen until the user picks another.
 */
public class PayChannelVerticalView extends LinearLayout implements IPayChannelView {

    public final PayChannelVerticalBinding binding;
    /**
     * The adapter reads this list, so it is refilled in place rather than replaced.
     */
    public final List<DiscountInfo.ChannelInfo> channels = new ArrayList<>();
    /**
     * Points at an element of channels, since rows compare against it by identity; it is null only
     * while no channel is offered.
     */
    public DiscountInfo.ChannelInfo selected;

    public PayChannelVerticalView(Context context) {
        this(context, null);
    }

    public PayChannelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = PayChannelVerticalBinding.inflate(LayoutInflater.from(context), this, true);
        binding.payChannelContainer.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the rows scroll with the enclosing page instead of on their
        // own.
        binding.payChannelContainer.setNestedScrollingEnabled(false);
        binding.payChannelContainer.setAdapter(new ChannelAdapter());
    }

    @Override
    public void setTradeChannels(List<DiscountInfo.ChannelInfo> tradeChannels) {
        channels.clear();
        if (tradeChannels != null) {
            channels.addAll(tradeChannels);
        }
        // A channel still offered stays chosen.
        DiscountInfo.ChannelInfo keep = null;
        for (DiscountInfo.ChannelInfo channel : channels) {
            // Matching is by channel kind, because a new answer brings new ChannelInfo objects;
            // the new object that matches is taken, and if several match, the last one wins.
            if (selected != null && channel.getPayChannel() == selected.getPayChannel()) {
                keep = channel;
            }
        }
        // With no earlier choice, or when it is no longer offered, the first channel is chosen; an
        // empty list leaves null, so getPayChannel returns null.
        selected = keep != null ? keep : (channels.isEmpty() ? null : channels.get(0));
        binding.payChannelContainer.getAdapter().notifyDataSetChanged();
    }

    @Override
    public PayApis.TradeChannel getPayChannel() {
        return selected != null ? selected.getPayChannel() : null;
    }

    @Override
    public DiscountInfo.InstalmentInfo getInstalmentInfo() {
        // This view offers no instalment plans, so none is ever chosen with its channel.
        return null;
    }

    public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = PayChannelVerticalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            return new OrderDetailAdapter.Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DiscountInfo.ChannelInfo channel = channels.get(position);
            // The row binding is looked up again from the item view on each bind, since the holder
            // does not keep it.
            PayChannelVerticalItemBinding row = PayChannelVerticalItemBinding.bind(holder.itemView);
            row.payChannelText.setText(OrderDetailAdapter.channelName(channel));
            row.payChannelSelect.setSelected(channel == selected);
            // The chosen row's icon gets the first colour and every other row gets the second,
            // decided by identity with selected.
            row.payChannelSelect.setColorFilter(channel == selected ? Color.parseColor("#ff3c7cfc") : Color.parseColor("#ffc5c9d0"));
            row.getRoot().setOnClickListener(v -> {
                selected = channel;
                // Every row is redrawn so the previously chosen row loses its mark.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }
}
