/*
 * Header view for the microphone chat tab, with an icon, a title and an indicator underline. It
 * implements BooleanCallback, so onToggle switches the icon drawable, title colour and weight, and
 * indicator visibility between the selected and normal looks. applyCompactLayout picks one of two
 * size presets.
 */
package com.vallenix.android.module.video.play.page.common.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoChatTabMicBinding;

import unnamed.DensityUtils;
import unnamed.BooleanCallback;

public class ChatTabMicCustomView extends FbLinearLayout implements BooleanCallback {

    public VideoChatTabMicBinding binding;

    public ChatTabMicCustomView(Context context) {
        super(context);
    }

    public ChatTabMicCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTabMicCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = VideoChatTabMicBinding.inflate(inflater, this, true);
    }

    /**
     * Compact shrinks the icon from 26dp to 20dp square, the title from 15sp to 12sp, and the
     * title's left margin from 5dp to 4dp. The params are edited in place.
     */
    public void applyCompactLayout(boolean compact) {
        ViewGroup.MarginLayoutParams tabIconParams =
                (ConstraintLayout.LayoutParams) binding.tabIcon.getLayoutParams();
        tabIconParams.width = DensityUtils.dpToPx(compact ? 20 : 26);
        tabIconParams.height = DensityUtils.dpToPx(compact ? 20 : 26);
        binding.tabTitle.setTextSize(compact ? 12 : 15);
        ((ConstraintLayout.LayoutParams) binding.tabTitle.getLayoutParams()).leftMargin =
                DensityUtils.dpToPx(compact ? 4 : 5);
    }

    @Override
    public void onToggle(boolean seleted) {
        binding.tabIcon.setImageResource(seleted ? R.drawable.video_chat_tab_mic_selected : R.drawable.video_chat_tab_mic_normal);
        binding.tabTitle.setTextColor(Color.parseColor(seleted ? "#3C464F" : "#636E92"));
        binding.tabTitle.setTypeface(seleted ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.tabIndicator.setVisibility(seleted ? VISIBLE : GONE);
    }
}
