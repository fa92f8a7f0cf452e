/*
 * Shows the invitation code row: a fixed label plus the current code, or a prompt when there is
 * none. The render and the subclass call setCode whenever a new code is accepted.
 */
package com.vallenix.android.module.pay.huabei.view.invite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.android.business.pay.databinding.PayInvitationCodeViewBinding;

/**
 * The pay page's invitation (dealer) code row (pay_invitation_code_view).
 */
public class InviteCodeView extends FrameLayout {

    public final PayInvitationCodeViewBinding binding;

    public InviteCodeView(Context context) {
        this(context, null);
    }

    public InviteCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PayInvitationCodeViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.labelView.setText("邀请码");
        // Starts with no code, so the prompt 填写邀请码 shows.
        setCode(null);
    }

    /**
     * Null and empty codes both show the prompt instead of a blank field.
     */
    public void setCode(String code) {
        binding.invitationCodeView.setText(TextUtils.isEmpty(code) ? "填写邀请码" : code);
    }
}
