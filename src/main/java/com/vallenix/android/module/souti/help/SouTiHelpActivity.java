/*
 * Shows a help screen from its layout and, after the base activity is created, makes the status
 * bar transparent and switches it to light mode over the content.
 */
package com.vallenix.android.module.souti.help;

import android.graphics.Color;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;

import unnamed.R;
import unnamed.WindowUtils;

public class SouTiHelpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.souti_help_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }
}
