package com.vallenix.android.module.pay.huabei.view.userinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.business.pay.databinding.PayBeforeUserInfoViewBinding;

/**
 * The pay page's row for the personal info that the content asks for before it is ordered
 * (pay_before_user_info_view).
 */
public class UserInfoView extends FrameLayout {

    public final PayBeforeUserInfoViewBinding binding;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PayBeforeUserInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
        setFilled(false);
    }

    public void setFilled(boolean filled) {
        binding.payUserInfoStatus.setText(filled ? "已填写" : "未填写");
    }
}
