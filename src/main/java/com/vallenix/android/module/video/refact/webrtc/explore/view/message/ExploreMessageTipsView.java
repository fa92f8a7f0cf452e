/*
 * A tip banner for the chat list that inflates its generated binding into itself in init and lets
 * the owning view restyle it. The setters write straight to the binding's text, icon and container
 * views, so they work only once init has set binding.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.GreenMessageTipsViewBinding;

public class ExploreMessageTipsView extends FbLinearLayout {

    public GreenMessageTipsViewBinding binding;

    public ExploreMessageTipsView(Context context) {
        super(context);
    }

    public ExploreMessageTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExploreMessageTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        // Passing true attaches the inflated layout as this view's child; binding stays null until
        // this line runs.
        binding = GreenMessageTipsViewBinding.inflate(inflater, this, true);
    }

    public void setTipsText(String text) {
        binding.text.setText(text);
    }

    public void setTipsArrowIcon(int iconRes) {
        binding.icon.setImageResource(iconRes);
    }

    public void setTipsBackground(int drawableRes) {
        binding.container.setBackgroundResource(drawableRes);
    }

    public void setTipsTextColor(int color) {
        binding.text.setTextColor(color);
    }
}
