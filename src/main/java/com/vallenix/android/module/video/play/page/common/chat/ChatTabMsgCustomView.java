/*
 * Header view for the message chat tab, which adds an online-user count and an arrow to the icon,
 * title and indicator layout. onToggle restyles the tab for its selected or normal state,
 * setArrowState swaps the arrow between collapse and expand images, and applyCompactLayout resizes
 * parts and hides the count. Several methods write to the same views, so whichever call runs last
 * decides what is shown.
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
import com.vallenix.android.module.video.databinding.VideoChatTabMsgBinding;

import unnamed.DensityUtils;
import unnamed.BooleanCallback;

public class ChatTabMsgCustomView extends FbLinearLayout implements BooleanCallback {

    public VideoChatTabMsgBinding binding;

    public ChatTabMsgCustomView(Context context) {
        super(context);
    }

    public ChatTabMsgCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTabMsgCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = VideoChatTabMsgBinding.inflate(inflater, this, true);
    }

    /**
     * onToggle also sets the arrow image, so the next toggle replaces any arrow state set here.
     * collapsed=false picks the same drawable as a selected toggle.
     */
    public void setArrowState(boolean collapsed) {
        binding.tabArrow.setImageResource(collapsed ?
                R.drawable.video_chat_tab_msg_arrow_collapse :
                R.drawable.video_chat_tab_msg_arrow_expand_selected);
    }

    /**
     * Compact uses a 20dp icon instead of 26dp, a 12sp title instead of 15sp, a 4dp title margin
     * instead of 6dp and a 2.5dp arrow margin instead of 4.5dp. The count is hidden only in
     * compact mode.
     */
    public void applyCompactLayout(boolean compact) {
        ViewGroup.MarginLayoutParams tabIconParams =
                (ConstraintLayout.LayoutParams) binding.tabIcon.getLayoutParams();
        tabIconParams.width = DensityUtils.dpToPx(compact ? 20 : 26);
        tabIconParams.height = DensityUtils.dpToPx(compact ? 20 : 26);
        binding.tabTitle.setTextSize(compact ? 12 : 15);
        ((ConstraintLayout.LayoutParams) binding.tabTitle.getLayoutParams()).leftMargin =
                DensityUtils.dpToPx(compact ? 4 : 6);
        binding.tabOnlineUserCount.setVisibility(compact ? GONE : VISIBLE);
        ((ConstraintLayout.LayoutParams) binding.tabArrow.getLayoutParams()).leftMargin =
                DensityUtils.dpToPx(compact ? 2.5f: 4.5f);
    }

    /**
     * Visibility depends only on the count, so calling this after compact mode can show the count
     * again, and a zero or negative count hides it. The text is the number followed by a suffix
     * (12 becomes 12人), and it is set even when hidden.
     */
    public void setOnlineCount(int onlineCount) {
        binding.tabOnlineUserCount.setVisibility(onlineCount > 0 ? VISIBLE : GONE);
        binding.tabOnlineUserCount.setText(String.format("%s人", onlineCount));
    }

    public void setTitle(String title) {
        binding.tabTitle.setText(title);
    }

    /**
     * Unlike the mic tab, this also changes the arrow: expand-selected when selected and
     * expand-normal otherwise, overwriting any collapse state.
     */
    @Override
    public void onToggle(boolean seleted) {
        binding.tabIcon.setImageResource(seleted ? R.drawable.video_chat_tab_msg_selected : R.drawable.video_chat_tab_msg_normal);
        binding.tabTitle.setTextColor(Color.parseColor(seleted ? "#3C464F" : "#636E92"));
        binding.tabTitle.setTypeface(seleted ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.tabArrow.setImageResource(
                seleted ? R.drawable.video_chat_tab_msg_arrow_expand_selected : R.drawable.video_chat_tab_msg_arrow_expand_normal);
        binding.tabIndicator.setVisibility(seleted ? VISIBLE : GONE);
    }
}
