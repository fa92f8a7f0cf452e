/*
 * Account screen. Its rows show the nickname and a masked phone number and open the nickname edit,
 * phone verify, password reset and account removal screens by route. Only the nickname and phone
 * screens are opened for a result, with REQUEST_EDIT; when either returns, this screen sets
 * RESULT_OK and redraws the user. Sign-out logs out, sets RESULT_OK and closes.
 */
package com.vallenix.android.souti.home.profile.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeProfileAccountActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.AccountManager;
import unnamed.Router;
import unnamed.StringUtils;

/**
 * 个人信息: nickname, phone number, password, account removal and sign-out. The profile page opens
 * it for a result and redraws the user whatever comes back.
 */
@Route("/profile/account")
public class AccountActivity extends BaseActivity {

    /**
     * One request code serves both the nickname edit and the phone verify screens;
     * onActivityResult treats them alike.
     */
    public static final int REQUEST_EDIT = 11;

    @ViewBinding
    public SoutiHomeProfileAccountActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(getString(R.string.souti_home_account_title));
        binding.accountItemNick.setOnClickListener(v ->
                Router.getInstance().open(this, "/account/nick/edit", REQUEST_EDIT));
        binding.accountItemPhoneNumber.setOnClickListener(v ->
                Router.getInstance().open(this, "/account/user/verify_account", REQUEST_EDIT));
        binding.accountItemPwd.setOnClickListener(v ->
                Router.getInstance().open(this, "/account/login/password/reset"));
        binding.accountItemDestroyAccount.setOnClickListener(v ->
                Router.getInstance().open(this, "/account/destroy"));
        binding.accountLogout.setOnClickListener(v -> {
            AccountManager.getInstance().logout();
            setResult(RESULT_OK);
            finish();
        });
        showUser();
    }

    public void showUser() {
        // Read anew on each call, so after an edit the rows show the stored user. Without a
        // nickname the account name shows; with no user the phone row is empty.
        User user = AccountManager.getInstance().getUser();
        String nickname = user == null ? null : user.getNickname();
        binding.accountItemNick.setCount(StringUtils.isEmpty(nickname)
                ? AccountManager.getInstance().getAccountName() : nickname);
        binding.accountItemPhoneNumber.setCount(maskPhone(user == null ? null : user.getPhone()));
    }

    /**
     * "13812345678" shows as "138****5678"; anything shorter than 7 characters shows as it is.
     */
    public static String maskPhone(String phone) {
        // Null becomes ""; a string under 7 characters, e.g. "123456", is returned unchanged.
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Keeps the first 3 and last 4 characters: "13812345678" gives "138" + "****" + "5678". At
        // exactly 7 characters, "1234567" gives "123****4567".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked, so any return from these screens, cancelled or not, marks this
        // screen RESULT_OK and re-reads the user.
        if (requestCode == REQUEST_EDIT) {
            setResult(RESULT_OK);
            showUser();
        }
    }
}
