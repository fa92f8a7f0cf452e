/*
 * Edits the nickname. onCreate fills the input with the signed-in user's current nickname. The
 * title bar's Save button calls save(), which trims the text, rejects an empty name and sends it
 * through HeraApi.updateNick while a progress dialog shows. The server's Boolean decides the
 * result: false leaves the screen open with a toast, and true writes the name into
 * AccountManager's user and finishes with RESULT_OK.
 */
package com.vallenix.android.module.account.user;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.HeraApi;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.AccountManager;
import unnamed.ApiFactory;
import unnamed.LoginApi;
import unnamed.StringUtils;

/**
 * Edits the user's nickname: the name typed is checked with the server, and once accepted it
 * becomes the signed-in user's nickname and the screen closes with RESULT_OK.
 */
@Route("/account/nick/edit")
public class NickEditActivity extends BaseActivity {

    /**
     * Optional route parameter; when it is null or empty, the default title resource is used
     * instead.
     */
    @RequestParam
    public String title;

    public TitleBar titleBar;
    public EditText nickInput;

    @Override
    public int getLayoutId() {
        return R.layout.account_user_nick_edit_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        nickInput = findViewById(R.id.nick_input);
        titleBar.setTitle(StringUtils.isEmpty(title) ? getString(R.string.account_user_nick_title) : title);
        titleBar.setRightText(getString(R.string.account_user_nick_save));
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                save();
            }
        });
        User user = AccountManager.getInstance().getUser();
        if (user != null && !StringUtils.isEmpty(user.getNickname())) {
            nickInput.setText(user.getNickname());
            // Puts the cursor after the prefilled name.
            nickInput.setSelection(nickInput.getText().length());
        }
    }

    public void save() {
        // Trimmed, so a name of only spaces counts as empty. The trimmed value is both sent and
        // stored.
        String nick = nickInput.getText().toString().trim();
        if (nick.isEmpty()) {
            ToastUtils.showShort(R.string.account_user_nick_empty);
            return;
        }
        // Stays on screen until onFinish dismisses it.
        getDialogManager().showProgress(this, getString(R.string.saving));
        ApiFactory.getInstance().create(LoginApi.getApiPrefix(), HeraApi.class).updateNick(nick)
                .subscribe(new BaseRspObserver<Boolean>(this) {
                    @Override
                    public void onValue(@NonNull Boolean accepted) {
                        // The server refused the name; the screen stays open so another one can be
                        // tried.
                        if (!accepted) {
                            ToastUtils.showShort(R.string.account_user_nick_unavailable);
                            return;
                        }
                        // With no signed-in user, the local copy is not touched, yet the screen
                        // still reports RESULT_OK.
                        User user = AccountManager.getInstance().getUser();
                        if (user != null) {
                            user.setNickname(nick);
                            AccountManager.getInstance().updateUser(user);
                        }
                        ToastUtils.showShort(R.string.save_succ);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        getDialogManager().dismissProgress();
                    }
                });
    }
}
