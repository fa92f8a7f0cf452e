/*
 * A dialog that shows the sign-in rules: the text is loaded from SignInApi once the dialog is
 * created, and a tap on the close button or anywhere on the layout root dismisses it.
 */
package com.vallenix.android.moment.home.feed.signin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentSignInRuleDialogBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.BaseDialog;
import unnamed.SignInApi;

public class RuleDialog extends BaseDialog {
    public MomentSignInRuleDialogBinding binding;
    public FbActivity activity;

    public RuleDialog(@NonNull FbActivity activity) {
        // The activity's dialog manager is passed to BaseDialog together with a null third
        // argument.
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MomentSignInRuleDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content is blank until this request returns and is set only when a value arrives.
        SignInApi.getInstance().getRuleText().subscribe(new BaseRspObserver<String>(activity) {
            @Override
            public void onValue(@NonNull String s) {
                binding.content.setText(s);
            }
        });
        // A tap anywhere on the root dismisses the dialog, just like the close button does.
        binding.getRoot().setOnClickListener(
                (View v) -> {
                    dismiss();
                }
        );
        binding.close.setOnClickListener(
                (View v) -> {
                    dismiss();
                }
        );
    }


}
