package com.vallenix.android.module.account.instructor;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.databinding.AccountInstructorProfileActivityBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

/** The user's own instructor (study assistant) page. */
@Route("/assistant/mine")
public class ProfileInstructorActivity extends BaseActivity {

    @ViewBinding
    public AccountInstructorProfileActivityBinding binding;
}
