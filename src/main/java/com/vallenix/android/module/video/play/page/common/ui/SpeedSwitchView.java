/*
 * Playback-speed picker overlay. setSpeeds creates a SpeedAdapter with a vertical
 * LinearLayoutManager on its first call, then replaces the adapter's data on every call. Each row
 * shows the speed followed by "X" and highlights the row equal to the selected speed. A tap is
 * only reported through OnSpeedSelectedListener; to move the highlight, the caller must call
 * setSpeeds again. Tapping the backdrop hides the view.
 */
package com.vallenix.android.module.video.play.page.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.SpeedSwitchItemViewBinding;
import com.vallenix.android.module.video.databinding.SpeedSwitchViewBinding;

import unnamed.ArrayUtils;
import unnamed.BindingViewHolder;

public class SpeedSwitchView extends FbLinearLayout {

    public SpeedSwitchViewBinding binding;

    /**
     * Saved in init so that setSpeeds can build the layout manager.
     */
    public Context context;
    public SpeedAdapter adapter;

    public SpeedSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context ctx, LayoutInflater inflater, AttributeSet attributeSet) {
        super.init(ctx, inflater, attributeSet);
        this.context = ctx;
        binding = SpeedSwitchViewBinding.inflate(inflater, this, true);
        binding.container.setOnClickListener(v -> {
            setVisibility(GONE);
        });
    }

    public void setSpeeds(float[] speeds, float selectedSpeed, OnSpeedSelectedListener speedSelectedListener) {
        // The adapter and layout manager are created once; later calls only refresh the data.
        if (adapter == null) {
            adapter = new SpeedAdapter();
            binding.speedList.setLayoutManager(new LinearLayoutManager(context));
            binding.speedList.setAdapter(adapter);
        }
        adapter.update(speeds, selectedSpeed, speedSelectedListener);
    }

    public SpeedSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedSwitchView(Context context) {
        super(context);
    }

    public static class SpeedAdapter extends RecyclerView.Adapter<SpeedViewHolder> {

        public float[] speeds;
        public float selectedSpeed;
        public OnSpeedSelectedListener listener;

        public SpeedAdapter() {
        }

        @Override
        public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
            // This compares floats exactly, so selectedSpeed must equal an array entry; 1.5f
            // matches 1.5f, but a computed 1.4999f matches nothing.
            holder.bind(listener, speeds[position], speeds[position] == selectedSpeed);
        }

        @NonNull
        @Override
        public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SpeedViewHolder(parent);
        }

        public void update(float[] speeds, float selectedSpeed, OnSpeedSelectedListener listener) {
            this.speeds = speeds;
            this.selectedSpeed = selectedSpeed;
            this.listener = listener;
            // The whole list is rebound, because the selection and the listener can change for
            // every row.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // When isEmptyFloats reports the array empty, no rows are shown and speeds.length is
            // not read.
            return ArrayUtils.isEmptyFloats(speeds) ? 0 : speeds.length;
        }
    }

    public static class SpeedViewHolder extends BindingViewHolder<SpeedSwitchItemViewBinding> {

        public SpeedViewHolder(@NonNull ViewGroup parent) {
            super(parent, SpeedSwitchItemViewBinding.class);
        }

        public void bind(OnSpeedSelectedListener listener, float speed, boolean isChecked) {
            // Float formatting via %s gives, for example, "1.5X" for 1.5f and "1.0X" for 1.0f.
            binding.text.setText(String.format("%sX", speed));
            binding.text.setTextColor(Color.parseColor(isChecked ? "#488DFF" : "#FFFFFF"));
            if (isChecked) {
                binding.text.setBackgroundResource(R.drawable.speed_switch_selected_bg);
            } else {
                // The background is cleared because recycled holders may still carry the selected
                // background.
                binding.text.setBackground(null);
            }
            // Each bind replaces the click listener, so a recycled row reports its current speed.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSpeedSelected(speed);
                }
            });
        }
    }

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }
}
