/*
 * Fills the three rows of the user's settings page with their titles and sends each tap to the
 * router. The black list and fund screens are opened by path. The user agreement opens through the
 * in-app browser route, with its URL as a parameter.
 */
package com.vallenix.android.moment.post.homepage.usersetting;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentUserSettingActivityBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.PrivacyLinks;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The settings of the user's own home page: the black list, the answer fund (profit) and the user
 * agreement.
 */
@Route("/moment/user_setting")
public class UserSettingActivity extends BaseActivity {

    @ViewBinding
    public MomentUserSettingActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(R.string.moment_user_setting_title);
        binding.blackList.setTitle(getString(R.string.moment_user_setting_black_list));
        binding.profitManage.setTitle(getString(R.string.moment_user_setting_profit));
        binding.userLicence.setTitle(getString(R.string.moment_user_setting_licence));
        binding.blackList.setOnClickListener(v -> Router.getInstance().open(this, "/moment/black_list"));
        binding.profitManage.setOnClickListener(v -> Router.getInstance().open(this, "/moment/fund"));
        // The agreement's URL is read when the row is tapped, not when the page opens, and it
        // reaches the browser route as its "url" parameter.
        binding.userLicence.setOnClickListener(v -> Router.getInstance().open(this,
                new RouteRequest.RouteBuilder().path("/browser").put("url", PrivacyLinks.userAgreementUrl()).build()));
    }
}
