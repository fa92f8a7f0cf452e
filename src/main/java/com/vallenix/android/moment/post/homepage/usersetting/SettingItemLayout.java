package com.vallenix.android.moment.post.homepage.usersetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentUserSettingItemLayoutBinding;

/**
 * One row of the user's setting page: its title; a tap on the row opens what it names.
 */
public class SettingItemLayout extends FrameLayout {

    public MomentUserSettingItemLayoutBinding binding;

    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.moment_user_setting_item_layout, this);
        binding = MomentUserSettingItemLayoutBinding.bind(this);
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }
}
