/*
 * Battery indicator: init inflates the layout, and setBattery draws the charge as a clipped fill
 * image plus a charging icon.
 */
package com.vallenix.android.module.video.play.page.common.ui;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.BatteryViewBinding;

public class BatteryView extends FbLinearLayout {

    public BatteryViewBinding binding;

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context ctx, LayoutInflater inflater, AttributeSet attributeSet) {
        super.init(ctx, inflater, attributeSet);
        binding = BatteryViewBinding.inflate(inflater, this, true);
    }

    /**
     * The level is clamped to 0..100 and scaled by 100, because ClipDrawable levels run from 0 to
     * 10000. So 57 gives 5700, -5 gives 0 and 130 gives 10000. The image is swapped before
     * setLevel so that the level applies to the new drawable.
     */
    public void setBattery(boolean isCharging, int level) {
        level = level < 0 ? 0 : level;
        level = level > 100 ? 100 : level;
        binding.batteryCapacity.setImageResource(isCharging
                ? R.drawable.video_battery_capacity_charging_clip : R.drawable.video_battery_capacity_normal_clip);
        ((ClipDrawable) binding.batteryCapacity.getDrawable()).setLevel(100 * level);
        binding.charging.setVisibility(isCharging ? View.VISIBLE : View.GONE);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context) {
        super(context);
    }
}
