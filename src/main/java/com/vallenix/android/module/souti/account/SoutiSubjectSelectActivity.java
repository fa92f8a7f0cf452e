package com.vallenix.android.module.souti.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.ActivityManager2;

@Route(value = "/register/selectSubject", priority = 1)
public class SoutiSubjectSelectActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        // Returns 0 rather than a layout resource, so this screen supplies no layout through
        // getLayoutId.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No subject to pick in this app: go on into the app, as after login.
        ActivityManager2.getInstance().enterApp(this);
    }

    @Override
    public int getStatusBarColor() {
        // This is a color resource id, not a color value.
        return android.R.color.transparent;
    }
}
