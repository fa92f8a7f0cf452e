package com.vallenix.android.module.account.instructor;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.databinding.AccountInstructorActivityBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

/** The instructor (study assistant) sign-up screen; skipping it closes it. */
@Route("/assistantInfo")
public class RegisterInstructorActivity extends BaseActivity {

    @ViewBinding
    public AccountInstructorActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.skip.setOnClickListener(v -> finish());
    }
}
