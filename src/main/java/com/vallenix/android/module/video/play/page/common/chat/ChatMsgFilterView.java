/*
 * A popup filter for the chat list that offers two options and a mask, and reports choices through
 * a FilterListener. Clicking an option notifies the listener of that option and then hides the
 * view. hide always fires onDismissed, so a selection yields two callbacks in that order, while a
 * mask tap yields only onDismissed. setSelectedOption highlights one option and shows the view,
 * and applyCompactLayout switches sizes between two presets. binding is set in initView, and every
 * other method dereferences it.
 */
package com.vallenix.android.module.video.play.page.common.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.VideoChatMsgFilterViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;

public class ChatMsgFilterView extends FbLinearLayout {

    public VideoChatMsgFilterViewBinding binding;

    /**
     * May be null. Every call through it is guarded, so clicks and hide still work without a
     * listener.
     */
    public FilterListener filterListener;

    public ChatMsgFilterView(Context context) {
        super(context);
    }

    public ChatMsgFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMsgFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = VideoChatMsgFilterViewBinding.inflate(inflater, this, true);

        binding.chatMsgFilterAll.setOnClickListener(v -> {
            if (filterListener != null) {
                filterListener.onFirstOptionClicked();
            }
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping a tick forwards to its option with callOnClick, so the tick runs the same
        // listener and hide path. The analytics helper then records the tick as well, giving two
        // tracked clicks for one tap.
        binding.chatMsgFilterAllTick.setOnClickListener(v -> {
            binding.chatMsgFilterAll.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.chatMsgFilterTeacher.setOnClickListener(v -> {
            if (filterListener != null) {
                filterListener.onSecondOptionClicked();
            }
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.chatMsgFilterTeacherTick.setOnClickListener(v -> {
            binding.chatMsgFilterTeacher.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.chatMsgFilterMask.setOnClickListener(v -> {
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Hides with GONE, so the view also gives up its layout space. It then notifies onDismissed on
     * every call, even when the view was already hidden.
     */
    public void hide() {
        setVisibility(GONE);
        if (filterListener != null) {
            filterListener.onDismissed();
        }
    }

    /**
     * Text sizes are in sp, and the other sizes are dp converted to pixels. For example, compact
     * gives 11sp text, 39dp rows, 9dp left padding and 20dp ticks with a 6dp right margin, while
     * normal gives 14sp, 49dp, 15dp, 24dp and 15dp.
     */
    public void applyCompactLayout(boolean compact) {
        binding.chatMsgFilterAll.setTextSize(compact ? 11 : 14);
        binding.chatMsgFilterTeacher.setTextSize(compact ? 11 : 14);

        ((ConstraintLayout.LayoutParams) binding.chatMsgFilterAll.getLayoutParams())
                .height = DensityUtils.dpToPx(compact ? 39 : 49);
        binding.chatMsgFilterAll.setPadding(DensityUtils.dpToPx(compact ? 9 : 15), 0, 0, 0);
        ((ConstraintLayout.LayoutParams) binding.chatMsgFilterTeacher.getLayoutParams())
                .height = DensityUtils.dpToPx(compact ? 39 : 49);
        binding.chatMsgFilterTeacher.setPadding(DensityUtils.dpToPx(compact ? 9 : 15), 0, 0, 0);

        ViewGroup.MarginLayoutParams chatMsgFilterAllTickParams =
                (ConstraintLayout.LayoutParams) binding.chatMsgFilterAllTick.getLayoutParams();
        chatMsgFilterAllTickParams.width = DensityUtils.dpToPx(compact ? 20 : 24);
        chatMsgFilterAllTickParams.height = DensityUtils.dpToPx(compact ? 20 : 24);
        chatMsgFilterAllTickParams.rightMargin = DensityUtils.dpToPx(compact ? 6 : 15);
        ViewGroup.MarginLayoutParams chatMsgFilterTeacherTickParams =
                (ConstraintLayout.LayoutParams) binding.chatMsgFilterTeacherTick.getLayoutParams();
        chatMsgFilterTeacherTickParams.width = DensityUtils.dpToPx(compact ? 20 : 24);
        chatMsgFilterTeacherTickParams.height = DensityUtils.dpToPx(compact ? 20 : 24);
        chatMsgFilterTeacherTickParams.rightMargin = DensityUtils.dpToPx(compact ? 6 : 15);
    }

    /**
     * true highlights the first option (tinted background, accent text, tick visible) and resets
     * the second to white with grey text and no tick. false does the reverse. Either way, the view
     * is made visible.
     */
    public void setSelectedOption(boolean isFirstOption) {
        if (isFirstOption) {
            binding.chatMsgFilterAll.setBackgroundColor(Color.parseColor("#FFF5F0"));
            binding.chatMsgFilterAll.setTextColor(Color.parseColor("#FE5500"));
            binding.chatMsgFilterAllTick.setVisibility(VISIBLE);
            binding.chatMsgFilterTeacher.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.chatMsgFilterTeacher.setTextColor(Color.parseColor("#3C464F"));
            binding.chatMsgFilterTeacherTick.setVisibility(GONE);
        } else {
            binding.chatMsgFilterAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.chatMsgFilterAll.setTextColor(Color.parseColor("#3C464F"));
            binding.chatMsgFilterAllTick.setVisibility(GONE);
            binding.chatMsgFilterTeacher.setBackgroundColor(Color.parseColor("#FFF5F0"));
            binding.chatMsgFilterTeacher.setTextColor(Color.parseColor("#FE5500"));
            binding.chatMsgFilterTeacherTick.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
    }

    public void setOnFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface FilterListener {
        void onDismissed();
        void onSecondOptionClicked();
        void onFirstOptionClicked();
    }
}
